/*
 * Extracts the signer certificates from a CMS (PKCS #7) SignedData structure held in the parent
 * parser's bytes. Each call parses the bytes again, matches every signer's identifier against the
 * certificates embedded in the same structure, and converts each match to a JCA certificate before
 * passing the list to CertificateListUtils.
 */
package ads;

import java.security.Provider;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.Store;

class PkcsSignatureParser extends SignatureParser {

    /**
     * One provider instance is shared by every conversion and handed straight to the converter.
     */
    private static final Provider BC_PROVIDER = new BouncyCastleProvider();

    public PkcsSignatureParser(byte[] data) {
        super(data);
    }

    @Override
    public List<Certificate> getCertificates() throws CertificateException {
        final CMSSignedData data;
        try {
            data = new CMSSignedData(signatureBytes);
        } catch (CMSException e) {
            throw new CertificateException(e);
        }

        final Store certs = data.getCertificates();
        final SignerInformationStore signers = data.getSignerInfos();
        final Collection<? extends SignerInformation> signerInfos = signers.getSigners();
        final List<X509Certificate> certificates = new ArrayList<>();
        for (SignerInformation signerInformation : signerInfos) {
            // Only certificates matching a signer are kept, so a certificate with no signer is
            // dropped and one matching two signers is added twice.
            final Collection<X509CertificateHolder> certHolderCollection = certs.getMatches(signerInformation.getSID());
            for (X509CertificateHolder x509CertificateHolder : certHolderCollection) {
                final X509Certificate cert =
                        new JcaX509CertificateConverter().setProvider(BC_PROVIDER).getCertificate(x509CertificateHolder);
                certificates.add(cert);
            }
        }
        return CertificateListUtils.convert(certificates);
    }
}
