package app.proto;

/**
 * Builder of SettingsProto; the first commit creates it only with kind 2.
 */
public final class OptionsBuilder extends MessageBuilderBase<SettingsProto, OptionsBuilder> {
    public OptionsBuilder(int kind) {
        super(SettingsProto.getDefaultInstance());
    }
}
