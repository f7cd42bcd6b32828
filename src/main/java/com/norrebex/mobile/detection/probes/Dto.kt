package com.norrebex.mobile.detection.probes

/** Kotlin callers name the messages Dto.X; each is the top-level Java class `Dto$X`. */
class Dto private constructor() {
    typealias HttpHeader = `Dto$HttpHeader`
}
