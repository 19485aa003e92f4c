/*
 * Walks a little-endian sequence of typed, size-prefixed blocks and decodes the signer block into
 * digests, certificates and signatures. readBlocks scans the shared buffer and skips unrecognised
 * blocks. For each signer it calls readSigner, which steps through nested size-prefixed sections
 * via readSizedBuffer in a fixed order. The decoded parts are collected into SignerBlock objects
 * and returned as one SignatureBlock, and certificate errors propagate as CertificateException.
 */
package ads;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public class SignatureBlockParser {

    private static final int ALG_257 = 0x0101;
    private static final int ALG_258 = 0x0102;
    private static final int ALG_259 = 0x0103;
    private static final int ALG_260 = 0x0104;
    private static final int ALG_513 = 0x0201;
    private static final int ALG_514 = 0x0202;
    private static final int ALG_769 = 0x0301;

    private ByteBuffer buffer;

    public SignatureBlockParser(final ByteBuffer buffer) {
        // ByteBuffer.order returns the same instance, so the caller's buffer also switches to
        // little-endian. Every getInt below then reads bytes 1a 87 09 71 as 0x7109871a.
        this.buffer = buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    public SignatureBlock readBlocks() throws CertificateException {
        List<SignerBlock> signers = new ArrayList<>();
        // Each header takes 8 bytes for type and size, so a trailing remainder of fewer than 8
        // bytes, say 5, ends the scan and is ignored.
        while (buffer.remaining() >= 8) {
            final int type = buffer.getInt();
            final int size = SizeUtils.toInt(buffer.getInt());
            // ID of the block that holds the signers
            if (type == 0x7109871a) {
                final ByteBuffer singerBuffer =  ByteBufferUtils.slice(buffer, size);
                // A signer block may hold several signers back to back, and each pass of this loop
                // consumes one.
                while (singerBuffer.hasRemaining()) {
                    signers.add(readSigner(singerBuffer));
                }
            } else {
                // Unrecognised block types are passed over by moving beyond their payload without
                // decoding it.
                ByteBufferUtils.setPosition(buffer, buffer.position() + size);
            }
        }
        return new SignatureBlock(signers);
    }

    private SignerBlock readSigner(final ByteBuffer buffer) throws CertificateException {
        // The order of reads matters: signed data holds digests, certificates and attributes in
        // sequence, and the signer holds signed data, signatures and public key in sequence.
        final ByteBuffer signerBuffer = readSizedBuffer(buffer);
        final ByteBuffer signedDataBuffer = readSizedBuffer(signerBuffer);
        final ByteBuffer digestsBuffer = readSizedBuffer(signedDataBuffer);
        final List<SignedDigest> digests = readDigests(digestsBuffer);
        final ByteBuffer certificatesBuffer = readSizedBuffer(signedDataBuffer);
        final List<X509Certificate> certificates = readCertificates(certificatesBuffer);
        final ByteBuffer attributesBuffer = readSizedBuffer(signedDataBuffer);
        skipAttributes(attributesBuffer);
        final ByteBuffer signatureBuffer = readSizedBuffer(signerBuffer);
        final List<SignerAttribute> signer = readSignatures(signatureBuffer);
        // public key, read but not used
        readSizedBuffer(signerBuffer);
        return new SignerBlock(digests, certificates, signer);
    }

    private List<SignedDigest> readDigests(ByteBuffer buffer) {
        final List<SignedDigest> list = new ArrayList<>();
        while (buffer.hasRemaining()) {
            final ByteBuffer digestsBuffer = readSizedBuffer(buffer);
            // Each digest record is its own sized section that starts with a 4-byte algorithm id,
            // followed by the length-prefixed digest.
            final int algorithm = digestsBuffer.getInt();
            final byte[] bytes = ByteBufferUtils.readLengthPrefixedBytes(digestsBuffer);
            list.add(new SignedDigest(algorithm, bytes));
        }
        return list;
    }

    private List<X509Certificate> readCertificates(ByteBuffer buffer) throws CertificateException {
        final CertificateFactory factory = CertificateFactory.getInstance("X.509");
        final List<X509Certificate> certs = new ArrayList<>();
        while (buffer.hasRemaining()) {
            final ByteBuffer certificateBuffer = readSizedBuffer(buffer);
            final byte[] bytes = ByteBufferUtils.readLengthPrefixedBytes(certificateBuffer);
            // Bytes that are not a valid X.509 certificate make generateCertificate throw, which
            // aborts the whole parse.
            final X509Certificate cert = (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(bytes));
            certs.add(cert);
        }
        return certs;
    }

    private void skipAttributes(ByteBuffer buffer) {
        while (buffer.hasRemaining()) {
            final ByteBuffer attributeBuffer = readSizedBuffer(buffer);
            // Only the 4-byte attribute id is consumed, the rest of each attribute section is
            // ignored, and nothing is kept.
            attributeBuffer.getInt();
        }
    }

    private List<SignerAttribute> readSignatures(ByteBuffer buffer) {
        final List<SignerAttribute> attributes = new ArrayList<>();
        while (buffer.hasRemaining()) {
            final ByteBuffer signatureBuffer = readSizedBuffer(buffer);
            final int algorithm = signatureBuffer.getInt();
            // The signature length is read explicitly here, and exactly that many bytes are then
            // taken.
            final int signatureSize = SizeUtils.toInt(signatureBuffer.getInt());
            final byte[] signatureBytes = ByteBufferUtils.readBytes(signatureBuffer, signatureSize);
            attributes.add(new SignerAttribute(algorithm, signatureBytes));
        }
        return attributes;
    }

    private ByteBuffer readSizedBuffer(final ByteBuffer buffer) {
        // Reads a 4-byte size and returns a view of that many following bytes, so each nested
        // reader works within its own section.
        final int size = SizeUtils.toInt(buffer.getInt());
        return ByteBufferUtils.slice(buffer, size);
    }

}
