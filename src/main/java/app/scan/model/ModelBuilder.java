package app.scan.model;

import app.proto.MessageBuilderBase;

/**
 * Builder of TextRecord (kind 1) and ScanResult (kind 2).
 */
public final class ModelBuilder extends MessageBuilderBase {
    public ModelBuilder(int kind) {
        super(kind == 1 ? TextRecord.getDefaultInstance() : ScanResult.getDefaultInstance());
    }
}
