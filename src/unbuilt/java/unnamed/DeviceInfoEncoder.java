/*
 * Writes operating system info into a report encoder as four fields: platform as an int, version
 * and buildVersion as strings, and jailbroken as a boolean. Calls share one stateless instance and
 * static field keys.
 */
package unnamed;

import java.io.IOException;

public final class DeviceInfoEncoder implements ReportObjectEncoder {
   public static final DeviceInfoEncoder instance = new DeviceInfoEncoder();
   public static final FieldKey platformKey = FieldKey.of("platform");
   public static final FieldKey versionKey = FieldKey.of("version");
   public static final FieldKey buildVersionKey = FieldKey.of("buildVersion");
   public static final FieldKey jailbrokenKey = FieldKey.of("jailbroken");

   @Override
   public final void encode(Object value, Object encoderContext) throws IOException {
      OperatingSystemInfo info = (OperatingSystemInfo)value;
      ReportEncoderContext context = (ReportEncoderContext)encoderContext;
      // Each read casts to OperatingSystemInfoValue, so any other OperatingSystemInfo
      // implementation fails with ClassCastException.
      context.putInt(platformKey, ((OperatingSystemInfoValue)info).platform);
      context.putString(versionKey, ((OperatingSystemInfoValue)info).version);
      context.putString(buildVersionKey, ((OperatingSystemInfoValue)info).buildVersion);
      context.putBoolean(jailbrokenKey, ((OperatingSystemInfoValue)info).jailbroken);
   }
}
