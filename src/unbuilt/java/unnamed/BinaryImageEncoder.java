/*
 * Writes a build-id record into a report encoder as three string fields, arch, libraryName and
 * buildId. It uses one shared stateless instance and field keys created once.
 */
package unnamed;

import java.io.IOException;

public final class BinaryImageEncoder implements ReportObjectEncoder {
   public static final BinaryImageEncoder instance = new BinaryImageEncoder();
   public static final FieldKey archKey = FieldKey.of("arch");
   public static final FieldKey libraryNameKey = FieldKey.of("libraryName");
   public static final FieldKey buildIdKey = FieldKey.of("buildId");

   @Override
   public final void encode(Object value, Object encoderContext) throws IOException {
      BuildIdInfo info = (BuildIdInfo)value;
      ReportEncoderContext context = (ReportEncoderContext)encoderContext;
      // Every field read casts to BuildIdInfoValue, so any other BuildIdInfo implementation fails
      // with ClassCastException.
      context.putString(archKey, ((BuildIdInfoValue)info).arch);
      context.putString(libraryNameKey, ((BuildIdInfoValue)info).libraryName);
      context.putString(buildIdKey, ((BuildIdInfoValue)info).buildId);
   }
}
