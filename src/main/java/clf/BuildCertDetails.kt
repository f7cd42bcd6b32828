package clf

import com.norrebex.mobile.detection.probes.Dto

object BuildCertDetails: (Dto.CertDetailsBuilder) -> Dto.CertDetails {
    /**
     * Function form of build(), usable where a (Builder) -> CertDetails is expected.
     */
    override fun invoke(p: Dto.CertDetailsBuilder): Dto.CertDetails {
        return p.build()
    }
}
