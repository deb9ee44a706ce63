/*
 * Declares encode and decode calls over byte or char buffers from an offset, plus table and value
 * accessors.
 */
package app.codec;

public interface Base64Codec {
    int decodeBytes(byte[] buffer, int offset);

    int decodeChars(char[] buffer, int offset);

    byte[] getDecodeTable();

    byte[] getEncodeBytes();

    char[] getEncodeTable();

    String getValue();

    int encodeBytes(byte[] buffer, int offset);

    int encodeChars(char[] buffer, int offset);
}
