/*
 * Builds one of thirty parser, writer, resolver or helper objects, each given the owning
 * ComponentHolder and chosen by the index fixed at construction. Every invoke returns a new
 * instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Indexes 0 to 28 map one to one, and any other index, including a negative one, returns a
 * FlexibleSizeResolver.
 */
class ObjectFactory(val owner: ComponentHolder, val index: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            // Products come in groups of three, so index mod 3 gives the role: 0 is a parser, 1 a
            // writer and 2 a resolver; for example 13 gives DeltaWriter.
            0 -> AlphaParser(owner)
            1 -> AlphaWriter(owner)
            2 -> AlphaResolver(owner)
            3 -> BetaParser(owner)
            4 -> BetaWriter(owner)
            5 -> BetaResolver(owner)
            6 -> ParserHelper(owner)
            7 -> WriterHelper(owner)
            8 -> ResolverHelper(owner)
            9 -> GammaParser(owner)
            10 -> GammaWriter(owner)
            11 -> GammaResolver(owner)
            12 -> DeltaParser(owner)
            13 -> DeltaWriter(owner)
            14 -> DeltaResolver(owner)
            15 -> EpsilonParser(owner)
            16 -> EpsilonWriter(owner)
            17 -> EpsilonResolver(owner)
            18 -> ZetaParser(owner)
            19 -> ZetaWriter(owner)
            20 -> ZetaResolver(owner)
            21 -> EtaParser(owner)
            22 -> EtaWriter(owner)
            23 -> EtaResolver(owner)
            24 -> ThetaParser(owner)
            25 -> ThetaWriter(owner)
            26 -> ThetaResolver(owner)
            27 -> FlexibleSizeParser(owner)
            28 -> FlexibleSizeWriter(owner)
            else -> FlexibleSizeResolver(owner)
        }
    }
}
