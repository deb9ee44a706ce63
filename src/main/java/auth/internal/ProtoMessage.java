package auth.internal;

/**
 * A protobuf message; key managers parse and validate these.
 */
public interface ProtoMessage {
}
