/*
 * Function value that passes a certificate to HttpHelper.certificateDetails and returns its
 * result.
 */
package clf

import agent.runtime.HttpHelper
import java.security.cert.Certificate

val CertificateDetails = { cert: Certificate -> HttpHelper.certificateDetails(cert) }
