package com.norrebex.mobile.detection.probes;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AppOrBuilder extends MessageLiteOrBuilder {
}
