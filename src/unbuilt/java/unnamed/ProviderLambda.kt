/*
 * On every call, creates a new parser, template parser or resolver, chosen by index. Each
 * consecutive group of three indices covers one element kind: the entity parser, then the template
 * parser, then the template resolver. For example, 9 to 11 are the Border entries, so index 10
 * gives BorderTemplateParser. The component argument is not stored.
 */
package unnamed

class ProviderLambda(component: ParserComponent, private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? =
        when(index) {
            0 -> ActionEntityParser()
            1 -> ActionTemplateParser()
            2 -> ActionTemplateResolver()
            3 -> AnimationEntityParser()
            4 -> AnimationTemplateParser()
            5 -> AnimationTemplateResolver()
            6 -> BackgroundEntityParser()
            7 -> BackgroundTemplateParser()
            8 -> BackgroundTemplateResolver()
            9 -> BorderEntityParser()
            10 -> BorderTemplateParser()
            11 -> BorderTemplateResolver()
            12 -> CornerEntityParser()
            13 -> CornerTemplateParser()
            14 -> CornerTemplateResolver()
            15 -> EdgeEntityParser()
            16 -> EdgeTemplateParser()
            17 -> EdgeTemplateResolver()
            18 -> RtlMirrorEntityParser()
            19 -> RtlMirrorTemplateParser()
            20 -> RtlMirrorTemplateResolver()
            21 -> FixedIntEntityParser()
            22 -> FixedIntTemplateParser()
            23 -> FixedIntTemplateResolver()
            24 -> StrokeEntityParser()
            25 -> StrokeTemplateParser()
            26 -> StrokeTemplateResolver()
            27 -> UnitValueEntityParser()
            28 -> UnitValueTemplateParser()
            else -> UnitValueResolver()
        }
}
