#!/bin/sh
# Points the https://<host>.example names the app's code uses at the backend stand-in on this
# machine: target/backend/hosts maps each of them to 127.0.0.1 (-Djdk.net.hosts.file),
# server.p12 holds a self-signed certificate for all of them (the stand-in's key) and
# truststore.p12 that certificate alone (-Djavax.net.ssl.trustStore). Made again when the names
# change. $1: keytool.
set -e
d=target/backend; pw=changeit; keytool=${1:-keytool}
hosts=$(grep -rhoE 'https://[a-z0-9.-]+\.example' src/main/java stubs | sed 's|https://||' | sort -u | tr '\n' ' ')
mkdir -p $d
line="127.0.0.1 localhost $hosts"
[ -f $d/truststore.p12 ] && [ "$(cat $d/hosts 2>/dev/null)" = "$line" ] && exit 0
rm -f $d/server.p12 $d/truststore.p12 $d/backend.cer
san=$(for h in $hosts; do printf 'dns:%s,' "$h"; done)
"$keytool" -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname CN=backend.example \
  -ext "SAN=${san}dns:localhost" -keystore $d/server.p12 -storetype PKCS12 -storepass $pw -keypass $pw
"$keytool" -exportcert -alias backend -keystore $d/server.p12 -storepass $pw -file $d/backend.cer
"$keytool" -importcert -noprompt -alias backend -file $d/backend.cer -keystore $d/truststore.p12 \
  -storetype PKCS12 -storepass $pw
echo "$line" > $d/hosts
