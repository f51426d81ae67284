/*
 * ContentHolderVariant case that wraps a single ContentValue.
 */
package unnamed;

public final class ContentHolder extends ContentHolderVariant {
   public final ContentValue content;

   public ContentHolder(ContentValue content) {
      this.content = content;
   }
}
