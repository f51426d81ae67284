/*
 * Defines three protobuf enums of tracking actions (for line items, waterfalls and ad units) and
 * the file descriptor they belong to. A static initializer builds that descriptor once from a
 * serialized form. Each enum's getDescriptor picks its own type from it by position (0, 1 or 2),
 * so those positions must follow the order of enum types in the descriptor. Each enum maps wire
 * numbers to constants through forNumber, which both the lite value map and the deprecated
 * valueOf(int) call. valueOf(EnumValueDescriptor) maps descriptors back to constants.
 */
package com.unity3d.mediation.tracking.v2.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public final class Actions
{
	private Actions()
	{
	}

	/**
	 * Widens the full registry to its lite type and delegates; the lite overload has an empty
	 * body, so either call leaves the registry unchanged.
	 */
	public static void registerAllExtensions(ExtensionRegistry extensionRegistry)
	{
		registerAllExtensions((ExtensionRegistryLite)extensionRegistry);
	}

	public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry)
	{
	}

	public static Descriptors.FileDescriptor getDescriptor()
	{
		return descriptor;
	}

	/**
	 * Holds the file descriptor built in the static block; each nested enum reaches its own type
	 * descriptor through it.
	 */
	private static Descriptors.FileDescriptor descriptor;

	static
	{
		// Parses the serialized descriptor with an empty dependency array, so it resolves against
		// no other file descriptors; a malformed string would make class initialization of Actions
		// fail.
		descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] {
			"\n\ractions.proto\022\006api.v2*\267\002\n\016LineItemActi" +
				"on\022\034\n\030LINE_ITEM_ACTION_UNKNOWN\020\000\022!\n\035LINE_" +
				"ITEM_ACTION_AD_REQUESTED\020\001\022 \n\034LINE_ITEM_" +
				"ACTION_AD_RECEIVED\020\002\022&\n\"LINE_ITEM_ACTION" +
				"_AD_REQUEST_FAILED\020\003\022\035\n\031LINE_ITEM_ACTION_A" +
				"D_SHOWN\020\004\022\037\n\033LINE_ITEM_ACTION_AD_SKIPPED\020" +
				"\005\022\037\n\033LINE_ITEM_ACTION_IMPRESSION\020\006\022\032\n\026LIN" +
				"E_ITEM_ACTION_CLICK\020\007\022\035\n\031LINE_ITEM_ACTION" +
				"_COMPLETE\020\010*z\n\017WaterfallAction\022\034\n\030WATERFA" +
				"LL_ACTION_UNKNOWN\020\000\022!\n\035WATERFALL_ACTION_" +
				"AD_REQUESTED\020\001\022&\n\"WATERFALL_ACTION_AD_RE" +
				"QUEST_FAILED\020\002*\371\001\n\014AdUnitAction\022\032\n\026AD_UNI" +
				"T_ACTION_UNKNOWN\020\000\022\036\n\032AD_UNIT_ACTION_LOA" +
				"D_CALLED\020\001\022\036\n\032AD_UNIT_ACTION_SHOW_CALLE" +
				"D\020\002\022*\n&AD_UNIT_ACTION_CONFIGURATION_REQUES" +
				"TED\020\003\0220\n,AD_UNIT_ACTION_CONFIGURATION_REQU" +
				"EST_SUCCESS\020\004\022/\n+AD_UNIT_ACTION_CONFIGURA" +
				"TION_REQUEST_FAILED\020\005B0\n\'com.unity3d.medi" +
				"ation.tracking.v2.proto\242\002\004UMTSb\006proto3"
		}, new Descriptors.FileDescriptor[] {
		});
	}

	/**
	 * The constructor argument is the wire number, while the ordinal is the declaration position,
	 * which getValueDescriptor uses as an index into the descriptor's value list.
	 */
	public enum LineItemAction implements ProtocolMessageEnum
	{
		LINE_ITEM_ACTION_UNKNOWN(0),
		LINE_ITEM_ACTION_AD_REQUESTED(1),
		LINE_ITEM_ACTION_AD_RECEIVED(2),
		LINE_ITEM_ACTION_AD_REQUEST_FAILED(3),
		LINE_ITEM_ACTION_AD_SHOWN(4),
		LINE_ITEM_ACTION_AD_SKIPPED(5),
		LINE_ITEM_ACTION_IMPRESSION(6),
		LINE_ITEM_ACTION_CLICK(7),
		LINE_ITEM_ACTION_COMPLETE(8),
		/**
		 * Stands for a value outside the known set; getNumber throws for it, so its -1 is never
		 * exposed as a number.
		 */
		UNRECOGNIZED(-1)
		;

		/**
		 * Plain int copies of the wire numbers, usable where compile-time constants are required,
		 * such as switch case labels.
		 */
		public static final int LINE_ITEM_ACTION_UNKNOWN_VALUE = 0;
		public static final int LINE_ITEM_ACTION_AD_REQUESTED_VALUE = 1;
		public static final int LINE_ITEM_ACTION_AD_RECEIVED_VALUE = 2;
		public static final int LINE_ITEM_ACTION_AD_REQUEST_FAILED_VALUE = 3;
		public static final int LINE_ITEM_ACTION_AD_SHOWN_VALUE = 4;
		public static final int LINE_ITEM_ACTION_AD_SKIPPED_VALUE = 5;
		public static final int LINE_ITEM_ACTION_IMPRESSION_VALUE = 6;
		public static final int LINE_ITEM_ACTION_CLICK_VALUE = 7;
		public static final int LINE_ITEM_ACTION_COMPLETE_VALUE = 8;

		@Override
		public final int getNumber()
		{
			// UNRECOGNIZED has no real number, so asking for one is an error rather than returning
			// -1.
			if (this == UNRECOGNIZED)
			{
				throw new IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		/**
		 * @deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static LineItemAction valueOf(int value)
		{
			return forNumber(value);
		}

		public static LineItemAction forNumber(int value)
		{
			// Returns null, not UNRECOGNIZED, for any number outside 0 to 8; for example
			// forNumber(9) and forNumber(-1) both give null, so callers must handle null.
			switch (value)
			{
				case 0: return LINE_ITEM_ACTION_UNKNOWN;
				case 1: return LINE_ITEM_ACTION_AD_REQUESTED;
				case 2: return LINE_ITEM_ACTION_AD_RECEIVED;
				case 3: return LINE_ITEM_ACTION_AD_REQUEST_FAILED;
				case 4: return LINE_ITEM_ACTION_AD_SHOWN;
				case 5: return LINE_ITEM_ACTION_AD_SKIPPED;
				case 6: return LINE_ITEM_ACTION_IMPRESSION;
				case 7: return LINE_ITEM_ACTION_CLICK;
				case 8: return LINE_ITEM_ACTION_COMPLETE;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<LineItemAction>
			internalGetValueMap()
		{
			return internalValueMap;
		}

		/**
		 * Adapter that lets code holding the lite enum map interface look up constants by number;
		 * it defers to forNumber and so shares its null result for unknown numbers.
		 */
		private static final Internal.EnumLiteMap<LineItemAction>
			internalValueMap = new Internal.EnumLiteMap<LineItemAction>()
		{
			public LineItemAction findValueByNumber(int number)
			{
				return LineItemAction.forNumber(number);
			}
		};

		public final Descriptors.EnumValueDescriptor
			getValueDescriptor()
		{
			// Relies on the constants being declared in the same order as the descriptor's values,
			// since the ordinal is used directly as the list index.
			return getDescriptor().getValues().get(ordinal());
		}

		public final Descriptors.EnumDescriptor
			getDescriptorForType()
		{
			return getDescriptor();
		}

		public static final Descriptors.EnumDescriptor
			getDescriptor()
		{
			// Index 0 selects the first enum type in the file descriptor; the other two enums use
			// 1 and 2.
			return Actions.getDescriptor().getEnumTypes().get(0);
		}

		/**
		 * Cached once so valueOf(EnumValueDescriptor) avoids the fresh array copy that each
		 * values() call returns.
		 */
		private static final LineItemAction[] VALUES = values();

		public static LineItemAction valueOf(
			Descriptors.EnumValueDescriptor desc)
		{
			// Identity comparison: a value descriptor from another enum type is rejected even if
			// its index would fit this array.
			if (desc.getType() != getDescriptor())
			{
				throw new IllegalArgumentException(
					"EnumValueDescriptor is not for this type.");
			}
			// A -1 index is treated as a value outside the known set and mapped to UNRECOGNIZED
			// instead of indexing the array.
			if (desc.getIndex() == -1)
			{
				return UNRECOGNIZED;
			}
			// Uses the descriptor index as an array position; for example, index 3 gives
			// LINE_ITEM_ACTION_AD_REQUEST_FAILED.
			return VALUES[desc.getIndex()];
		}

		/**
		 * Wire number fixed at construction; it is -1 only for UNRECOGNIZED.
		 */
		private final int value;

		private LineItemAction(int value)
		{
			this.value = value;
		}
	}

	/**
	 * Follows the same mapping scheme as LineItemAction, with numbers 0 to 2 and descriptor
	 * position 1.
	 */
	public enum WaterfallAction implements ProtocolMessageEnum
	{
		WATERFALL_ACTION_UNKNOWN(0),
		WATERFALL_ACTION_AD_REQUESTED(1),
		WATERFALL_ACTION_AD_REQUEST_FAILED(2),
		UNRECOGNIZED(-1)
		;

		public static final int WATERFALL_ACTION_UNKNOWN_VALUE = 0;
		public static final int WATERFALL_ACTION_AD_REQUESTED_VALUE = 1;
		public static final int WATERFALL_ACTION_AD_REQUEST_FAILED_VALUE = 2;

		@Override
		public final int getNumber()
		{
			if (this == UNRECOGNIZED)
			{
				throw new IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		/**
		 * @deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static WaterfallAction valueOf(int value)
		{
			return forNumber(value);
		}

		public static WaterfallAction forNumber(int value)
		{
			// Only 0, 1 and 2 map to constants; for example, forNumber(3) returns null.
			switch (value)
			{
				case 0: return WATERFALL_ACTION_UNKNOWN;
				case 1: return WATERFALL_ACTION_AD_REQUESTED;
				case 2: return WATERFALL_ACTION_AD_REQUEST_FAILED;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<WaterfallAction>
			internalGetValueMap()
		{
			return internalValueMap;
		}

		private static final Internal.EnumLiteMap<WaterfallAction>
			internalValueMap = new Internal.EnumLiteMap<WaterfallAction>()
		{
			public WaterfallAction findValueByNumber(int number)
			{
				return WaterfallAction.forNumber(number);
			}
		};

		public final Descriptors.EnumValueDescriptor
			getValueDescriptor()
		{
			return getDescriptor().getValues().get(ordinal());
		}

		public final Descriptors.EnumDescriptor
			getDescriptorForType()
		{
			return getDescriptor();
		}

		public static final Descriptors.EnumDescriptor
			getDescriptor()
		{
			// Index 1 is the second enum type; reordering the types in the descriptor would make
			// this lookup return the wrong enum.
			return Actions.getDescriptor().getEnumTypes().get(1);
		}

		private static final WaterfallAction[] VALUES = values();

		public static WaterfallAction valueOf(
			Descriptors.EnumValueDescriptor desc)
		{
			if (desc.getType() != getDescriptor())
			{
				throw new IllegalArgumentException(
					"EnumValueDescriptor is not for this type.");
			}
			if (desc.getIndex() == -1)
			{
				return UNRECOGNIZED;
			}
			// Index 2 yields WATERFALL_ACTION_AD_REQUEST_FAILED, whose ordinal and wire number are
			// both 2.
			return VALUES[desc.getIndex()];
		}

		private final int value;

		private WaterfallAction(int value)
		{
			this.value = value;
		}
	}

	/**
	 * Ad unit actions numbered 0 to 5, using descriptor position 2; the lookup rules match the
	 * other two enums.
	 */
	public enum AdUnitAction implements ProtocolMessageEnum
	{
		AD_UNIT_ACTION_UNKNOWN(0),
		AD_UNIT_ACTION_LOAD_CALLED(1),
		AD_UNIT_ACTION_SHOW_CALLED(2),
		AD_UNIT_ACTION_CONFIGURATION_REQUESTED(3),
		AD_UNIT_ACTION_CONFIGURATION_REQUEST_SUCCESS(4),
		AD_UNIT_ACTION_CONFIGURATION_REQUEST_FAILED(5),
		UNRECOGNIZED(-1)
		;

		public static final int AD_UNIT_ACTION_UNKNOWN_VALUE = 0;
		public static final int AD_UNIT_ACTION_LOAD_CALLED_VALUE = 1;
		public static final int AD_UNIT_ACTION_SHOW_CALLED_VALUE = 2;
		public static final int AD_UNIT_ACTION_CONFIGURATION_REQUESTED_VALUE = 3;
		public static final int AD_UNIT_ACTION_CONFIGURATION_REQUEST_SUCCESS_VALUE = 4;
		public static final int AD_UNIT_ACTION_CONFIGURATION_REQUEST_FAILED_VALUE = 5;

		@Override
		public final int getNumber()
		{
			if (this == UNRECOGNIZED)
			{
				throw new IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		/**
		 * @deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static AdUnitAction valueOf(int value)
		{
			return forNumber(value);
		}

		public static AdUnitAction forNumber(int value)
		{
			// Numbers 0 to 5 map to constants; anything else, such as 6, yields null rather than
			// UNRECOGNIZED.
			switch (value)
			{
				case 0: return AD_UNIT_ACTION_UNKNOWN;
				case 1: return AD_UNIT_ACTION_LOAD_CALLED;
				case 2: return AD_UNIT_ACTION_SHOW_CALLED;
				case 3: return AD_UNIT_ACTION_CONFIGURATION_REQUESTED;
				case 4: return AD_UNIT_ACTION_CONFIGURATION_REQUEST_SUCCESS;
				case 5: return AD_UNIT_ACTION_CONFIGURATION_REQUEST_FAILED;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<AdUnitAction>
			internalGetValueMap()
		{
			return internalValueMap;
		}

		private static final Internal.EnumLiteMap<AdUnitAction>
			internalValueMap = new Internal.EnumLiteMap<AdUnitAction>()
		{
			public AdUnitAction findValueByNumber(int number)
			{
				return AdUnitAction.forNumber(number);
			}
		};

		public final Descriptors.EnumValueDescriptor
			getValueDescriptor()
		{
			return getDescriptor().getValues().get(ordinal());
		}

		public final Descriptors.EnumDescriptor
			getDescriptorForType()
		{
			return getDescriptor();
		}

		public static final Descriptors.EnumDescriptor
			getDescriptor()
		{
			// Index 2 picks the third enum type in the file descriptor.
			return Actions.getDescriptor().getEnumTypes().get(2);
		}

		private static final AdUnitAction[] VALUES = values();

		public static AdUnitAction valueOf(
			Descriptors.EnumValueDescriptor desc)
		{
			if (desc.getType() != getDescriptor())
			{
				throw new IllegalArgumentException(
					"EnumValueDescriptor is not for this type.");
			}
			if (desc.getIndex() == -1)
			{
				return UNRECOGNIZED;
			}
			// Because the wire numbers here equal the ordinals, index 4 yields
			// AD_UNIT_ACTION_CONFIGURATION_REQUEST_SUCCESS, whose number is also 4.
			return VALUES[desc.getIndex()];
		}

		private final int value;

		private AdUnitAction(int value)
		{
			this.value = value;
		}
	}
}
