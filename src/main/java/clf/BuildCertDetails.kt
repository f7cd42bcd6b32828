package clf

import com.norrebex.mobile.detection.probes.Dto

object BuildCertDetails: (Dto.CertDetails.Builder) -> Dto.CertDetails {
    /**
     * Function form of build(), usable where a (Builder) -> CertDetails is expected.
     */
    override fun invoke(p: Dto.CertDetails.Builder): Dto.CertDetails {
        return p.build()
    }
}
