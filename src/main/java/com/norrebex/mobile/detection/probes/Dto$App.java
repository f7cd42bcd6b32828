package com.norrebex.mobile.detection.probes;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;

/** One installed app as seen by the apps probe. */
public final class Dto$App extends
        GeneratedMessageLite<Dto$App, Dto$App.Builder> implements
        AppOrBuilder {
    private Dto$App() {
        packageName_ = "";
        versionCode_ = "";
        platform_ = "";
        installerPackageName_ = "";
        versionName_ = "";
        permissions_ = emptyProtobufList();
        signatures_ = emptyProtobufList();
        fileDigests_ = emptyProtobufList();
    }

    private int bitField0_;
    private String packageName_;

    public boolean hasPackageName() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    public String getPackageName() {
        return packageName_;
    }

    private void setPackageName(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000001;
        packageName_ = value;
    }

    private long lastUpdateTime_;

    public boolean hasLastUpdateTime() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    public long getLastUpdateTime() {
        return lastUpdateTime_;
    }

    private void setLastUpdateTime(long value) {
        bitField0_ |= 0x00000002;
        lastUpdateTime_ = value;
    }

    private long firstInstallTime_;

    public boolean hasFirstInstallTime() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    public long getFirstInstallTime() {
        return firstInstallTime_;
    }

    private void setFirstInstallTime(long value) {
        bitField0_ |= 0x00000004;
        firstInstallTime_ = value;
    }

    private String versionCode_;

    public boolean hasVersionCode() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    public String getVersionCode() {
        return versionCode_;
    }

    private void setVersionCode(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000008;
        versionCode_ = value;
    }

    private String platform_;

    public boolean hasPlatform() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    public String getPlatform() {
        return platform_;
    }

    private void setPlatform(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000010;
        platform_ = value;
    }

    private int activityCount_;

    public boolean hasActivityCount() {
        return ((bitField0_ & 0x00000020) != 0);
    }

    public int getActivityCount() {
        return activityCount_;
    }

    private void setActivityCount(int value) {
        bitField0_ |= 0x00000020;
        activityCount_ = value;
    }

    private boolean systemApp_;

    public boolean hasSystemApp() {
        return ((bitField0_ & 0x00000040) != 0);
    }

    public boolean getSystemApp() {
        return systemApp_;
    }

    private void setSystemApp(boolean value) {
        bitField0_ |= 0x00000040;
        systemApp_ = value;
    }

    private boolean trusted_;

    public boolean hasTrusted() {
        return ((bitField0_ & 0x00000080) != 0);
    }

    public boolean getTrusted() {
        return trusted_;
    }

    private void setTrusted(boolean value) {
        bitField0_ |= 0x00000080;
        trusted_ = value;
    }

    private String installerPackageName_;

    public boolean hasInstallerPackageName() {
        return ((bitField0_ & 0x00000100) != 0);
    }

    public String getInstallerPackageName() {
        return installerPackageName_;
    }

    private void setInstallerPackageName(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000100;
        installerPackageName_ = value;
    }

    private String versionName_;

    public boolean hasVersionName() {
        return ((bitField0_ & 0x00000200) != 0);
    }

    public String getVersionName() {
        return versionName_;
    }

    private void setVersionName(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000200;
        versionName_ = value;
    }

    private Internal.ProtobufList<Permission> permissions_;

    public List<Permission> getPermissionsList() {
        return permissions_;
    }

    public int getPermissionsCount() {
        return permissions_.size();
    }

    public Permission getPermissions(int index) {
        return permissions_.get(index);
    }

    private void ensurePermissionsIsMutable() {
        Internal.ProtobufList<Permission> tmp = permissions_;
        if (!tmp.isModifiable()) {
            permissions_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void addPermissions(Permission value) {
        Objects.requireNonNull(value);
        ensurePermissionsIsMutable();
        permissions_.add(value);
    }

    private void addAllPermissions(Iterable<? extends Permission> values) {
        ensurePermissionsIsMutable();
        AbstractMessageLite.addAll(values, permissions_);
    }

    private Internal.ProtobufList<String> signatures_;

    public List<String> getSignaturesList() {
        return signatures_;
    }

    public int getSignaturesCount() {
        return signatures_.size();
    }

    public String getSignatures(int index) {
        return signatures_.get(index);
    }

    private void ensureSignaturesIsMutable() {
        Internal.ProtobufList<String> tmp = signatures_;
        if (!tmp.isModifiable()) {
            signatures_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void addSignatures(String value) {
        Objects.requireNonNull(value);
        ensureSignaturesIsMutable();
        signatures_.add(value);
    }

    private void addAllSignatures(Iterable<? extends String> values) {
        ensureSignaturesIsMutable();
        AbstractMessageLite.addAll(values, signatures_);
    }

    private Internal.ProtobufList<FileDigest> fileDigests_;

    public List<FileDigest> getFileDigestsList() {
        return fileDigests_;
    }

    public int getFileDigestsCount() {
        return fileDigests_.size();
    }

    public FileDigest getFileDigests(int index) {
        return fileDigests_.get(index);
    }

    private void ensureFileDigestsIsMutable() {
        Internal.ProtobufList<FileDigest> tmp = fileDigests_;
        if (!tmp.isModifiable()) {
            fileDigests_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void addFileDigests(FileDigest value) {
        Objects.requireNonNull(value);
        ensureFileDigestsIsMutable();
        fileDigests_.add(value);
    }

    private void addAllFileDigests(Iterable<? extends FileDigest> values) {
        ensureFileDigestsIsMutable();
        AbstractMessageLite.addAll(values, fileDigests_);
    }

    private boolean invalidCertificate_;

    public boolean hasInvalidCertificate() {
        return ((bitField0_ & 0x00000400) != 0);
    }

    public boolean getInvalidCertificate() {
        return invalidCertificate_;
    }

    private void setInvalidCertificate(boolean value) {
        bitField0_ |= 0x00000400;
        invalidCertificate_ = value;
    }

    public static Dto$App parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$App parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Dto$App parseFrom(InputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Dto$App prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<Dto$App, Builder> implements
            AppOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setPackageName(String value) {
            copyOnWrite();
            instance.setPackageName(value);
            return this;
        }

        public Builder setLastUpdateTime(long value) {
            copyOnWrite();
            instance.setLastUpdateTime(value);
            return this;
        }

        public Builder setFirstInstallTime(long value) {
            copyOnWrite();
            instance.setFirstInstallTime(value);
            return this;
        }

        public Builder setVersionCode(String value) {
            copyOnWrite();
            instance.setVersionCode(value);
            return this;
        }

        public Builder setPlatform(String value) {
            copyOnWrite();
            instance.setPlatform(value);
            return this;
        }

        public Builder setActivityCount(int value) {
            copyOnWrite();
            instance.setActivityCount(value);
            return this;
        }

        public Builder setSystemApp(boolean value) {
            copyOnWrite();
            instance.setSystemApp(value);
            return this;
        }

        public Builder setTrusted(boolean value) {
            copyOnWrite();
            instance.setTrusted(value);
            return this;
        }

        public Builder setInstallerPackageName(String value) {
            copyOnWrite();
            instance.setInstallerPackageName(value);
            return this;
        }

        public Builder setVersionName(String value) {
            copyOnWrite();
            instance.setVersionName(value);
            return this;
        }

        public Builder addAllPermissions(Iterable<? extends Permission> values) {
            copyOnWrite();
            instance.addAllPermissions(values);
            return this;
        }

        public Builder addAllSignatures(Iterable<? extends String> values) {
            copyOnWrite();
            instance.addAllSignatures(values);
            return this;
        }

        public Builder addFileDigests(FileDigest value) {
            copyOnWrite();
            instance.addFileDigests(value);
            return this;
        }

        public int getFileDigestsCount() {
            return instance.getFileDigestsCount();
        }

        public Builder flagInvalidCertificate() {
            copyOnWrite();
            instance.setInvalidCertificate(true);
            return this;
        }
    }

    /** A requested permission and whether it is granted. */
    public static final class Permission extends
            GeneratedMessageLite<Permission, Permission.Builder> {
        private Permission() {
            name_ = "";
        }

        private int bitField0_;
        private String name_;

        public boolean hasName() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        public String getName() {
            return name_;
        }

        private void setName(String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000001;
            name_ = value;
        }

        private boolean granted_;

        public boolean hasGranted() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        public boolean getGranted() {
            return granted_;
        }

        private void setGranted(boolean value) {
            bitField0_ |= 0x00000002;
            granted_ = value;
        }

        public static Permission parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Permission parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Permission parseFrom(InputStream data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Permission prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<Permission, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setName(String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }

            public Builder setGranted(boolean value) {
                copyOnWrite();
                instance.setGranted(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Permission();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {"bitField0_", "name_", "granted_"};
                    String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1007\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<Permission> parser = PARSER;
                    if (parser == null) {
                        synchronized (Permission.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<Permission>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        private static final Permission DEFAULT_INSTANCE;
        static {
            Permission defaultInstance = new Permission();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Permission.class, defaultInstance);
        }

        public static Permission getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Permission> PARSER;

        public static Parser<Permission> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /** Digest of one file of the app. */
    public static final class FileDigest extends
            GeneratedMessageLite<FileDigest, FileDigest.Builder> {
        private FileDigest() {
            path_ = "";
            digest_ = "";
        }

        private int bitField0_;
        private String path_;

        public boolean hasPath() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        public String getPath() {
            return path_;
        }

        private void setPath(String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000001;
            path_ = value;
        }

        private String digest_;

        public boolean hasDigest() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        public String getDigest() {
            return digest_;
        }

        private void setDigest(String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000002;
            digest_ = value;
        }

        public static FileDigest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FileDigest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FileDigest parseFrom(InputStream data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(FileDigest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<FileDigest, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setPath(String value) {
                copyOnWrite();
                instance.setPath(value);
                return this;
            }

            public Builder setDigest(String value) {
                copyOnWrite();
                instance.setDigest(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FileDigest();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {"bitField0_", "path_", "digest_"};
                    String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<FileDigest> parser = PARSER;
                    if (parser == null) {
                        synchronized (FileDigest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<FileDigest>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        private static final FileDigest DEFAULT_INSTANCE;
        static {
            FileDigest defaultInstance = new FileDigest();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(FileDigest.class, defaultInstance);
        }

        public static FileDigest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<FileDigest> PARSER;

        public static Parser<FileDigest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /** A named attribute of the app. */
    public static final class AppAttribute extends
            GeneratedMessageLite<AppAttribute, AppAttribute.Builder> {
        private AppAttribute() {
            name_ = "";
            value_ = "";
        }

        private int bitField0_;
        private String name_;

        public boolean hasName() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        public String getName() {
            return name_;
        }

        private void setName(String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000001;
            name_ = value;
        }

        private String value_;

        public boolean hasValue() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        public String getValue() {
            return value_;
        }

        private void setValue(String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000002;
            value_ = value;
        }

        public static AppAttribute parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AppAttribute parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AppAttribute parseFrom(InputStream data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(AppAttribute prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<AppAttribute, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setName(String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }

            public Builder setValue(String value) {
                copyOnWrite();
                instance.setValue(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AppAttribute();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {"bitField0_", "name_", "value_"};
                    String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<AppAttribute> parser = PARSER;
                    if (parser == null) {
                        synchronized (AppAttribute.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<AppAttribute>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        private static final AppAttribute DEFAULT_INSTANCE;
        static {
            AppAttribute defaultInstance = new AppAttribute();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(AppAttribute.class, defaultInstance);
        }

        public static AppAttribute getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AppAttribute> PARSER;

        public static Parser<AppAttribute> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Dto$App();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"bitField0_", "packageName_", "lastUpdateTime_", "firstInstallTime_", "versionCode_", "platform_", "activityCount_", "systemApp_", "trusted_", "installerPackageName_", "versionName_", "permissions_", Permission.class, "signatures_", "fileDigests_", FileDigest.class, "invalidCertificate_"};
                String info = "\u0001\u000e\u0000\u0001\u0001\u000e\u000e\u0000\u0003\u0000\u0001\u1008\u0000\u0002\u1002\u0001\u0003\u1002\u0002\u0004\u1008\u0003\u0005\u1008\u0004\u0006\u1004\u0005\u0007\u1007\u0006\u0008\u1007\u0007\u0009\u1008\u0008\n\u1008\u0009\u000b\u001b\u000c\u001a\r\u001b\u000e\u1007\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Dto$App> parser = PARSER;
                if (parser == null) {
                    synchronized (Dto$App.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Dto$App>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final Dto$App DEFAULT_INSTANCE;
    static {
        Dto$App defaultInstance = new Dto$App();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Dto$App.class, defaultInstance);
    }

    public static Dto$App getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Dto$App> PARSER;

    public static Parser<Dto$App> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
