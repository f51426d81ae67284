/*
 * Resolves a two-case variant template into its matching value. A first-case template goes to one
 * resolver and a second-case template to another, and the result is wrapped in the corresponding
 * value type. Both resolvers are fetched lazily from the shared ComponentHolder on each call.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class TemplateResolverImpl implements TemplateResolver {
   public final ComponentHolder resolverHolder;

   public TemplateResolverImpl(ComponentHolder resolverHolder) {
      this.resolverHolder = resolverHolder;
   }

   public final VariantValue resolve(ParsingContext context, VariantTemplate template, JSONObject json) {
      // Any other VariantTemplate subtype reaches ErrorThrower.throwUnsupported.
      if (template instanceof FirstVariantTemplate) {
         FirstVariantResolver resolver = (FirstVariantResolver)this.resolverHolder.r8.getValue();
         FirstVariantTemplate firstTemplate = (FirstVariantTemplate)template;
         return new FirstVariantValue(resolver.resolve(context, firstTemplate.value, json));
      } else if (template instanceof SecondVariantTemplate) {
         SecondVariantResolver resolver = (SecondVariantResolver)this.resolverHolder.u8.getValue();
         SecondVariantTemplate secondTemplate = (SecondVariantTemplate)template;
         return new SecondVariantValue(resolver.resolve(context, secondTemplate.value, json));
      } else {
         ErrorThrower.throwUnsupported();
         // Reached only if the helper returns without throwing.
         return null;
      }
   }

   @Override
   public final Object resolve(ParsingContext pc, EntityTemplate entityTemplate, Object data) {
      ParsingContext context = pc;
      VariantTemplate template = (VariantTemplate)entityTemplate;
      JSONObject json = (JSONObject)data;
      // Casts the untyped arguments and delegates, so data that is not a JSONObject fails with
      // ClassCastException.
      return this.resolve(context, template, json);
   }
}
