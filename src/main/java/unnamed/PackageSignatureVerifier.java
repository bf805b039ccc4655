/*
 * Decides whether a package is signed by a certificate in a trusted list, choosing the extended or
 * standard list. Below API 28 it collects certificates from signatures, and from API 28 on it uses
 * the signing certificate history. It returns true as soon as any certificate equals a trusted one
 * byte for byte. When no certificate can be obtained, an IllegalArgumentException is thrown and
 * caught, and the check falls back to matching the single legacy signature against known
 * signatures. A null package is never trusted.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.util.Arrays;
import java.util.List;

public final class PackageSignatureVerifier {
    public static PackageSignatureVerifier instance;

    public static boolean isSignedByTrusted(PackageInfo packageInfo, boolean allowDebug) {
        boolean extended;
        CertificateSignature match;

        if (packageInfo != null) {
            // With allowDebug, Play Store and Play services packages get the extended list only
            // when installed as system apps. Flag 129 is FLAG_SYSTEM (1) plus
            // FLAG_UPDATED_SYSTEM_APP (128). Any other package gets the extended list whenever
            // allowDebug is set.
            if (allowDebug && ("com.android.vending".equals(packageInfo.packageName) || "com.google.android.gms".equals(packageInfo.packageName))) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                // system app or updated system app
                extended = applicationInfo != null && (applicationInfo.flags & 129) != 0;
            } else {
                extended = allowDebug;
            }
            try {
                FrozenList trusted = extended ? TrustedCertificates.extended : TrustedCertificates.standard;
                ArrayBackedFrozenList certificates = null;

                if (Build.VERSION.SDK_INT < 28) {
                    Signature[] signatures = packageInfo.signatures;
                    byte[] encoded = null;
                    // Only a package with exactly one signature yields a certificate. None or
                    // several give an empty list, which leads to the fallback.
                    if (signatures != null && signatures.length == 1) {
                        encoded = signatures[0].toByteArray();
                    }
                    if (encoded != null) {
                        Object[] elements = {encoded};
                        ArrayChecks.checkElementsNotNull(1, elements);
                        certificates = new ArrayBackedFrozenList(1, elements);
                    } else {
                        certificates = ArrayBackedFrozenList.EMPTY;
                    }
                } else if (Build.VERSION.SDK_INT >= 28) {
                    SigningInfo signingInfo = packageInfo.signingInfo;
                    // Several signers or a missing history also give an empty list and therefore
                    // the fallback.
                    if (signingInfo == null || signingInfo.hasMultipleSigners() || signingInfo.getSigningCertificateHistory() == null) {
                        certificates = ArrayBackedFrozenList.EMPTY;
                    } else {
                        // The array starts with room for four certificates and grows on demand.
                        Object[] elements = new Object[4];
                        Signature[] signingCertificateHistory = signingInfo.getSigningCertificateHistory();
                        int historyLength = signingCertificateHistory.length;
                        int i = 0;
                        int count = 0;
                        while (i < historyLength) {
                            byte[] certificate = signingCertificateHistory[i].toByteArray();
                            if (certificate == null) {
                                // A null encoding throws NullPointerException, which the catch
                                // below does not handle, so it propagates to the caller.
                                throw new NullPointerException();
                            }
                            int capacity = elements.length;
                            int newCount = count + 1;
                            // newCount turns negative only when the count overflows int.
                            if (newCount < 0) {
                                throw new IllegalArgumentException("cannot store more than Integer.MAX_VALUE elements");
                            }
                            // grow the backing array when it is full
                            int newCapacity;
                            if (newCount <= capacity) {
                                newCapacity = capacity;
                            } else {
                                // Growth is by half plus one, so a full array of 4 becomes 7, then
                                // 11. If that is still below newCount, double the highest power of
                                // two in count is used. A negative result from overflow is capped
                                // at Integer.MAX_VALUE.
                                newCapacity = (capacity >> 1) + capacity + 1;
                                if (newCapacity < newCount) {
                                    newCapacity = Integer.highestOneBit(count) << 1;
                                }
                                if (newCapacity < 0) {
                                    newCapacity = Integer.MAX_VALUE;
                                }
                            }
                            if (newCapacity > capacity) {
                                elements = Arrays.copyOf(elements, newCapacity);
                            }
                            elements[count] = certificate;
                            i++;
                            count = newCount;
                        }
                        certificates = count == 0 ? ArrayBackedFrozenList.EMPTY : new ArrayBackedFrozenList(count, elements);
                    }
                } else {
                    throw new IllegalStateException();
                }

                // Every package certificate is compared with every trusted entry until one
                // matches. In a rotated history, a match on an old or a new certificate is enough.
                if (!certificates.isEmpty()) {
                    List certificateList = certificates.asList();
                    int size = certificateList.size();
                    boolean found = false;
                    for (int index = 0; index < size; index++) {
                        byte[] encodedCertificate = (byte[]) certificateList.get(index);
                        FrozenListIterator trustedIterator = trusted.listIterator(0);
                        while (true) {
                            if (!trustedIterator.hasNext()) {
                                break;
                            }
                            if (Arrays.equals(encodedCertificate, (byte[]) trustedIterator.next())) {
                                found = true;
                                break;
                            }
                        }
                        if (found) break;
                    }

                    if (found) return true;
                    return false;
                }
                // An empty list is signalled with this exception, so the catch below treats it the
                // same as a failure while building the lists.
                throw new IllegalArgumentException("Unable to obtain package certificate history.");
            } catch (IllegalArgumentException e) {
                // In the extended case any known signature is accepted; otherwise only the first
                // one is.
                if (extended) {
                    match = findMatchingSignature(packageInfo, TrustedCertificates.signatures);
                } else {
                    CertificateSignature[] knownSignatures = TrustedCertificates.signatures;
                    match = findMatchingSignature(packageInfo, knownSignatures[0]);
                }
                if (match == null) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the first candidate equal to the package's single legacy signature. It returns null
     * when the package has no signature, has more than one, or matches no candidate.
     */
    public static CertificateSignature findMatchingSignature(PackageInfo packageInfo, CertificateSignature... candidates) {
        Signature[] signatures = packageInfo.signatures;
        if (signatures == null || signatures.length != 1) {
            return null;
        }
        EncodedCertificate signature = new EncodedCertificate(packageInfo.signatures[0].toByteArray());
        for (int i = 0; i < candidates.length; i++) {
            // Equality is decided by the candidate's equals method, called with the encoded
            // certificate.
            if (candidates[i].equals(signature)) {
                return candidates[i];
            }
        }
        return null;
    }
}
