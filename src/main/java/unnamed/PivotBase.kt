/*
 * Sealed root type with no members; subclasses must share this package and module.
 */
package unnamed

sealed class PivotBase
