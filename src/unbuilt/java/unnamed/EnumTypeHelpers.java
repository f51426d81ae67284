/*
 * Holds one TypeHelper built from ValueEnum's constants and the isValueEnum check.
 */
package unnamed;

import com.yandex.div.internal.parser.TypeHelper;

public abstract class EnumTypeHelpers {
  public static final TypeHelper ENUM_TYPE_HELPER =
      TypeHelper.Companion_2.from(
          ListFactory.first(ValueEnum.values()),
          ResultMapper2.isValueEnum);
}
