package com.norrebex.mobile.detection.probes

/** Kotlin callers name the messages Dto.X; each is the top-level Java class `Dto$X`. */
class Dto private constructor() {
    typealias HttpHeader = `Dto$HttpHeader`
    typealias Probe = `Dto$Probe`
    typealias Apps = `Dto$Apps`
    typealias App = `Dto$App`
    typealias Cache = `Dto$Cache`
    typealias HttpResponse = `Dto$HttpResponse`
    typealias CertDetails = `Dto$CertDetails`
    typealias DeviceId = `Dto$DeviceId`
    typealias Root = `Dto$Root`
    typealias MobileUid = `Dto$MobileUid`
    typealias Meta = `Dto$Meta`

    // Kotlin does not reach nested classes through a type alias, so the nested types get their own.
    typealias AppBuilder = `Dto$App`.Builder
    typealias AppPermission = `Dto$App`.Permission
    typealias AppFileDigest = `Dto$App`.FileDigest
    typealias AppAttribute = `Dto$App`.AppAttribute
    typealias CertDetailsBuilder = `Dto$CertDetails`.Builder
}
