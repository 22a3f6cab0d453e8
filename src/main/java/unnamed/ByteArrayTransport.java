/*
 * Narrows ResponseTransport to byte[] payloads and adds no members of its own.
 */
package unnamed;

public interface ByteArrayTransport extends ResponseTransport<byte[]> {
}
