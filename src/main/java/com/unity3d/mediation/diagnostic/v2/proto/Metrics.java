package com.unity3d.mediation.diagnostic.v2.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public final class Metrics {

    private static final Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
            "\n" +
                    "\rmetrics.proto\u0012"
                    + "\u0006api.v2*\u00D4\u0007\n"
                    + "\tEventType\u0012\u0016\n"
                    + "\u0012EVENT_TYPE_UNKNOWN\u0010\u0000\u0012*\n"
                    + "&EVENT_TYPE_INTERSTITIAL_ADUNIT_CREATED\u0010\u0001\u0012'\n"
                    + "#EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD\u0010\u0002\u0012.\n"
                    + "*EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD_FAILED\u0010\u0003\u0012)\n"
                    + "%EVENT_TYPE_INTERSTITIAL_ADUNIT_LOADED\u0010\u0004\u0012'\n"
                    + "#EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW\u0010\u0005\u0012.\n"
                    + "*EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW_FAILED\u0010\u0006\u0012&\n"
                    + "\"EVENT_TYPE_REWARDED_ADUNIT_CREATED\u0010\u0007\u0012#\n"
                    + "\u001FEVENT_TYPE_REWARDED_ADUNIT_LOAD\u0010\b\u0012*\n"
                    + "&EVENT_TYPE_REWARDED_ADUNIT_LOAD_FAILED\u0010\t\u0012%\n"
                    + "!EVENT_TYPE_REWARDED_ADUNIT_LOADED\u0010\n"
                    + "\u0012#\n"
                    + "\u001FEVENT_TYPE_REWARDED_ADUNIT_SHOW\u0010\u000B\u0012*\n"
                    + "&EVENT_TYPE_REWARDED_ADUNIT_SHOW_FAILED\u0010\f\u0012,\n"
                    + "(EVENT_TYPE_REWARDED_ADUNIT_USER_REWARDED\u0010\r\u0012/\n"
                    + "+EVENT_TYPE_INSTANTIATION_SERVICE_HTTP_ERROR\u0010\u000E\u0012:\n"
                    + "6EVENT_TYPE_INSTANTIATION_SERVICE_PROTO_FAILED_TO_PARSE\u0010\u000F\u0012*\n"
                    + "&EVENT_TYPE_TRACKING_SERVICE_HTTP_ERROR\u0010\u0010\u0012-\n"
                    + ")EVENT_TYPE_DIAGNOSTICS_SERVICE_HTTP_ERROR\u0010\u0011\u0012%\n"
                    + "!EVENT_TYPE_FAILED_TO_FIND_ADAPTER\u0010\u0012\u0012'\n"
                    + "#EVENT_TYPE_FAILED_TO_INITIALIZE_SDK\u0010\u0013\u0012$\n"
                    + " EVENT_TYPE_WATERFALL_TOTAL_DEPTH\u0010\u0014\u0012%\n"
                    + "!EVENT_TYPE_WATERFALL_LOADED_DEPTH\u0010\u0015\u0012\"\n"
                    + "\u001EEVENT_TYPE_ADAPTER_LOAD_FAILED\u0010\u0016B+\n"
                    + ")com.unity3d.mediation.diagnostic.v2.protob\u0006proto3"},
            new Descriptors.FileDescriptor[0]);

    private Metrics() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public enum EventType implements ProtocolMessageEnum {
        EVENT_TYPE_UNKNOWN(0),
        EVENT_TYPE_INTERSTITIAL_ADUNIT_CREATED(1),
        EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD(2),
        EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD_FAILED(3),
        EVENT_TYPE_INTERSTITIAL_ADUNIT_LOADED(4),
        EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW(5),
        EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW_FAILED(6),
        EVENT_TYPE_REWARDED_ADUNIT_CREATED(7),
        EVENT_TYPE_REWARDED_ADUNIT_LOAD(8),
        EVENT_TYPE_REWARDED_ADUNIT_LOAD_FAILED(9),
        EVENT_TYPE_REWARDED_ADUNIT_LOADED(10),
        EVENT_TYPE_REWARDED_ADUNIT_SHOW(11),
        EVENT_TYPE_REWARDED_ADUNIT_SHOW_FAILED(12),
        EVENT_TYPE_REWARDED_ADUNIT_USER_REWARDED(13),
        EVENT_TYPE_INSTANTIATION_SERVICE_HTTP_ERROR(14),
        EVENT_TYPE_INSTANTIATION_SERVICE_PROTO_FAILED_TO_PARSE(15),
        EVENT_TYPE_TRACKING_SERVICE_HTTP_ERROR(16),
        EVENT_TYPE_DIAGNOSTICS_SERVICE_HTTP_ERROR(17),
        EVENT_TYPE_FAILED_TO_FIND_ADAPTER(18),
        EVENT_TYPE_FAILED_TO_INITIALIZE_SDK(19),
        EVENT_TYPE_WATERFALL_TOTAL_DEPTH(20),
        EVENT_TYPE_WATERFALL_LOADED_DEPTH(21),
        EVENT_TYPE_ADAPTER_LOAD_FAILED(22),
        UNRECOGNIZED(-1);

        public static final int EVENT_TYPE_ADAPTER_LOAD_FAILED_VALUE = 22;
        public static final int EVENT_TYPE_DIAGNOSTICS_SERVICE_HTTP_ERROR_VALUE = 17;
        public static final int EVENT_TYPE_FAILED_TO_FIND_ADAPTER_VALUE = 18;
        public static final int EVENT_TYPE_FAILED_TO_INITIALIZE_SDK_VALUE = 19;
        public static final int EVENT_TYPE_INSTANTIATION_SERVICE_HTTP_ERROR_VALUE = 14;
        public static final int EVENT_TYPE_INSTANTIATION_SERVICE_PROTO_FAILED_TO_PARSE_VALUE = 15;
        public static final int EVENT_TYPE_INTERSTITIAL_ADUNIT_CREATED_VALUE = 1;
        public static final int EVENT_TYPE_INTERSTITIAL_ADUNIT_LOADED_VALUE = 4;
        public static final int EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD_FAILED_VALUE = 3;
        public static final int EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD_VALUE = 2;
        public static final int EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW_FAILED_VALUE = 6;
        public static final int EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW_VALUE = 5;
        public static final int EVENT_TYPE_REWARDED_ADUNIT_CREATED_VALUE = 7;
        public static final int EVENT_TYPE_REWARDED_ADUNIT_LOADED_VALUE = 10;
        public static final int EVENT_TYPE_REWARDED_ADUNIT_LOAD_FAILED_VALUE = 9;
        public static final int EVENT_TYPE_REWARDED_ADUNIT_LOAD_VALUE = 8;
        public static final int EVENT_TYPE_REWARDED_ADUNIT_SHOW_FAILED_VALUE = 12;
        public static final int EVENT_TYPE_REWARDED_ADUNIT_SHOW_VALUE = 11;
        public static final int EVENT_TYPE_REWARDED_ADUNIT_USER_REWARDED_VALUE = 13;
        public static final int EVENT_TYPE_TRACKING_SERVICE_HTTP_ERROR_VALUE = 16;
        public static final int EVENT_TYPE_UNKNOWN_VALUE = 0;
        public static final int EVENT_TYPE_WATERFALL_LOADED_DEPTH_VALUE = 21;
        public static final int EVENT_TYPE_WATERFALL_TOTAL_DEPTH_VALUE = 20;
        private static final Internal.EnumLiteMap<EventType> internalValueMap =
                new Internal.EnumLiteMap<EventType>() {
                    @Override
                    public EventType findValueByNumber(int number) {
                        return EventType.forNumber(number);
                    }
                };
        private static final EventType[] VALUES = values();
        private final int value;

        EventType(int value) {
            this.value = value;
        }

        public static EventType forNumber(int value) {
            switch (value) {
                case 0:
                    return EVENT_TYPE_UNKNOWN;
                case 1:
                    return EVENT_TYPE_INTERSTITIAL_ADUNIT_CREATED;
                case 2:
                    return EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD;
                case 3:
                    return EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD_FAILED;
                case 4:
                    return EVENT_TYPE_INTERSTITIAL_ADUNIT_LOADED;
                case 5:
                    return EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW;
                case 6:
                    return EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW_FAILED;
                case 7:
                    return EVENT_TYPE_REWARDED_ADUNIT_CREATED;
                case 8:
                    return EVENT_TYPE_REWARDED_ADUNIT_LOAD;
                case 9:
                    return EVENT_TYPE_REWARDED_ADUNIT_LOAD_FAILED;
                case 10:
                    return EVENT_TYPE_REWARDED_ADUNIT_LOADED;
                case 11:
                    return EVENT_TYPE_REWARDED_ADUNIT_SHOW;
                case 12:
                    return EVENT_TYPE_REWARDED_ADUNIT_SHOW_FAILED;
                case 13:
                    return EVENT_TYPE_REWARDED_ADUNIT_USER_REWARDED;
                case 14:
                    return EVENT_TYPE_INSTANTIATION_SERVICE_HTTP_ERROR;
                case 15:
                    return EVENT_TYPE_INSTANTIATION_SERVICE_PROTO_FAILED_TO_PARSE;
                case 16:
                    return EVENT_TYPE_TRACKING_SERVICE_HTTP_ERROR;
                case 17:
                    return EVENT_TYPE_DIAGNOSTICS_SERVICE_HTTP_ERROR;
                case 18:
                    return EVENT_TYPE_FAILED_TO_FIND_ADAPTER;
                case 19:
                    return EVENT_TYPE_FAILED_TO_INITIALIZE_SDK;
                case 20:
                    return EVENT_TYPE_WATERFALL_TOTAL_DEPTH;
                case 21:
                    return EVENT_TYPE_WATERFALL_LOADED_DEPTH;
                case 22:
                    return EVENT_TYPE_ADAPTER_LOAD_FAILED;
                default:
                    return null;
            }
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return Metrics.getDescriptor().getEnumTypes().get(0);
        }

        public static Internal.EnumLiteMap<EventType> internalGetValueMap() {
            return internalValueMap;
        }

        @Deprecated
        public static EventType valueOf(int value) {
            return forNumber(value);
        }

        public static EventType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            } else {
                return VALUES[desc.getIndex()];
            }
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }
    }
}
