/*
 * Turns JSON objects into models for a text input element, a page transformation and a fixed size,
 * and picks between standard and alternate creators for backgrounds and placeholders. Each static
 * parse method first obtains a logger from the ParseEnvironment, then reads every key through
 * JsonFields with a converter, optional validator, type helper or nested creator, and passes the
 * results positionally to the model constructor. Keys that have a model default are read with that
 * default and then fall back to it again with the elvis operator, so a null read result is
 * replaced by the same default. A DivParser instance only carries the integer type that chooses
 * the creators, and getInstance keeps one shared instance with type 0.
 */
package app.div

import app.env.ParseEnvironment

import app.holder.AccessibilityModel
import app.holder.ActionModel
import app.holder.AlternateBackgroundModel
import app.holder.AlternatePlaceholderModel
import app.holder.AnimationInterpolator
import app.holder.AppearanceTransitionModel
import app.holder.BackgroundModel
import app.holder.BorderModel
import app.holder.ChangeTransitionModel
import app.holder.DisappearActionModel
import app.holder.EdgeInsetsModel
import app.holder.ExtensionModel
import app.holder.FixedSizeModel
import app.holder.FocusModel
import app.holder.HorizontalAlignment
import app.holder.InputKeyboardType
import app.holder.InputMaskModel
import app.holder.InputModel
import app.holder.InputValidatorModel
import app.holder.LayoutProviderModel
import app.holder.NativeInterfaceModel
import app.holder.PageTransformationModel
import app.holder.ParsingSupport
import app.holder.PlaceholderModel
import app.holder.SizeModel
import app.holder.SizeUnit
import app.holder.TextFontWeight
import app.holder.TooltipModel
import app.holder.TransformModel
import app.holder.TransitionTrigger
import app.holder.VariableModel
import app.holder.VariableTriggerModel
import app.holder.VerticalAlignment
import app.holder.VisibilityActionModel
import app.holder.VisibilityMode

import app.parsing.JsonFields
import app.parsing.TypeHelpers
import app.parsing.ValueConverters

import org.json.JSONObject

/**
 * Holds the type code that createBackground and createPlaceholder switch on; the primary
 * constructor stores any value unchanged, so only the two-argument constructor clamps it, and the
 * field stays writable afterwards.
 */
class DivParser(
    @JvmField
    var type: Int
) {
    // Types outside 2..14 fall back to 1; the second argument is not used.
    constructor(type: Int, variant: Int) : this(
        when (type) {
            in 2..14 -> type
            else -> 1
        }
    )

    /**
     * Returns the alternate background creator only when type is 6 and the standard
     * BackgroundModel creator for every other value; for example DivParser(6, 0) keeps 6 and gets
     * the alternate one, while DivParser(20, 0) is clamped to 1 and gets the standard one. The
     * result is star-projected, so callers must cast it before invoking it.
     */
    fun createBackground(): Function2<*, *, *> {
        var background: Function2<*, *, *>
        when (this.type) {
            6 -> {
                background = AlternateBackgroundModel.creatorFunction()
            }

            else -> {
                background = BackgroundModel.creatorFunction()
            }
        }
        return background
    }

    /**
     * Type 12 selects the alternate placeholder creator and any other type the standard one; the
     * shared instance from getInstance has type 0, which matches neither special case, so while
     * its type stays 0 it yields the standard background and placeholder creators.
     */
    fun createPlaceholder(): Function1<*, *> {
        var placeholder: Function1<*, *>
        when (this.type) {
            12 -> {
                placeholder = AlternatePlaceholderModel.creatorFunction()
            }

            else -> {
                placeholder = PlaceholderModel.creatorFunction()
            }
        }
        return placeholder
    }

    companion object {
        /**
         * Created on the first getInstance call with type 0 and reused on every later call.
         */
        private var INSTANCE: DivParser? = null

        /**
         * Builds an InputModel from one JSON object by reading each supported key in turn; nested
         * objects and lists go through their model's creator together with the same environment,
         * scalar values through a converter and type helper, and per-field validators are handed
         * to JsonFields rather than applied here.
         */
        @JvmStatic
        fun parseText(context: ParseEnvironment, json: JSONObject): InputModel {
            // The logger comes from the environment and is passed to every read below; the literal
            // names "env" and "json" accompany the two arguments in this call.
            val logger = ParsingSupport.requireLogger(context, "env", json, "json")
            val accessibilityFactory = AccessibilityModel.Companion
            val accessibility2 = JsonFields.readObject(json, "accessibility", accessibilityFactory.creator(), logger, context)
            val horizontalAlignments = HorizontalAlignment.Companion
            // Horizontal alignment gets no default here, so the value from readExpression goes
            // into the model as returned; the text alignment keys further down reuse the same enum
            // companion but do pass a default.
            val alignmentHorizontal = JsonFields.readExpression(json, "alignment_horizontal", horizontalAlignments.fromString(), logger, InputModel.alignmentHorizontalTypeHelper())
            val verticalAlignments = VerticalAlignment.Companion
            val alignmentVertical = JsonFields.readExpression(json, "alignment_vertical", verticalAlignments.f(), logger, InputModel.alignmentVerticalTypeHelper())
            val alphaConverter = ValueConverters.toDouble()
            val defaultAlpha = InputModel.alphaDefault()
            val doubleType = TypeHelpers.DOUBLE
            // Alpha is converted to a double, checked by the model's alpha validator and given
            // alphaDefault; the next line repeats that default for the case where the read still
            // returns null.
            val alpha = JsonFields.readValidatedExpressionOrDefault(json, "alpha", alphaConverter, InputModel.alphaValidator(), logger, defaultAlpha, doubleType)
            val alpha2 = alpha ?: InputModel.alphaDefault()
            val backgroundFactory = BackgroundModel.Companion
            val background = JsonFields.readObjectList(json, "background", backgroundFactory.creator(), logger, context)
            val borderFactory = BorderModel.Companion
            val border2 = JsonFields.readObject(json, "border", borderFactory.creator(), logger, context)
            val columnSpanConverter = ValueConverters.toInt()
            val intType = TypeHelpers.INT
            // Column span, like row span, line height, max length and max visible lines below, is
            // validated as an int but has no default, so its read result is passed on unchanged.
            val columnSpan = JsonFields.readValidatedExpression(json, "column_span", columnSpanConverter, InputModel.columnSpanValidator(), logger, intType)
            val disappearActionFactory = DisappearActionModel.Companion
            val disappearActions2 = JsonFields.readObjectList(json, "disappear_actions", disappearActionFactory.creator(), logger, context)
            val extensionFactory = ExtensionModel.Companion
            val extensions2 = JsonFields.readObjectList(json, "extensions", extensionFactory.creator(), logger, context)
            val focusFactory = FocusModel.Companion
            val focus2 = JsonFields.readObject(json, "focus", focusFactory.creator(), logger, context)
            // Font family, hint text and reuse id are read as plain string expressions with
            // neither converter nor default.
            val fontFamily = JsonFields.readStringExpression(json, "font_family", logger)
            val defaultFontSize = InputModel.fontSizeDefault()
            // Font size uses a fresh int converter but the same intType helper as the other
            // integer fields.
            val fontSize = JsonFields.readValidatedExpressionOrDefault(json, "font_size", ValueConverters.toInt(), InputModel.fontSizeValidator(), logger, defaultFontSize, intType)
            val fontSize2 = fontSize ?: InputModel.fontSizeDefault()
            val sizeUnits = SizeUnit.Companion
            val defaultFontSizeUnit = InputModel.fontSizeUnitDefault()
            val fontSizeUnit2 = JsonFields.readExpressionOrDefault(json, "font_size_unit", sizeUnits.fromString(), logger, defaultFontSizeUnit, InputModel.fontSizeUnitTypeHelper())
            val fontSizeUnit3 = fontSizeUnit2 ?: InputModel.fontSizeUnitDefault()
            val fontWeights = TextFontWeight.Companion
            val defaultFontWeight = InputModel.fontWeightDefault()
            // Font weight is read as a named enum with a default, while font_weight_value below is
            // a separate validated integer; the two keys are read independently and both reach the
            // model.
            val fontWeight = JsonFields.readExpressionOrDefault(json, "font_weight", fontWeights.fromString(), logger, defaultFontWeight, InputModel.fontWeightTypeHelper())
            val fontWeight2 = fontWeight ?: InputModel.fontWeightDefault()
            val fontWeightValueConverter = ValueConverters.toInt()
            val fontWeightValueValidator = InputModel.fontWeightValueValidator()
            val fontWeightValue2 = JsonFields.readValidatedExpression(json, "font_weight_value", fontWeightValueConverter, fontWeightValueValidator, logger, intType)
            val sizeFactory = SizeModel.Companion
            val height = JsonFields.readObject(json, "height", sizeFactory.creator(), logger, context)
            // readObject takes no default argument, so a null height result is handled only here
            // by falling back to heightDefault; width at the end of the method does the same with
            // an if instead of the elvis operator.
            val height2 = height ?: InputModel.heightDefault()
            val highlightColorConverter = ValueConverters.toColor()
            val colorType = TypeHelpers.COLOR
            val highlightColor = JsonFields.readExpression(json, "highlight_color", highlightColorConverter, logger, colorType)
            val hintColorConverter = ValueConverters.toColor()
            val defaultHintColor = InputModel.hintColorDefault()
            val hintColor = JsonFields.readExpressionOrDefault(json, "hint_color", hintColorConverter, logger, defaultHintColor, colorType)
            val hintColor2 = hintColor ?: InputModel.hintColorDefault()
            val hintText = JsonFields.readStringExpression(json, "hint_text", logger)
            // The raw id value is cast to String?, so null stays null, while a value of any other
            // non-string type makes the cast throw ClassCastException.
            val id = JsonFields.readValue(json, "id", logger) as String?
            val isEnabledConverter = ValueConverters.toBoolean()
            val defaultIsEnabled = InputModel.isEnabledDefault()
            val booleanType = TypeHelpers.BOOLEAN
            val isEnabled = JsonFields.readExpressionOrDefault(json, "is_enabled", isEnabledConverter, logger, defaultIsEnabled, booleanType)
            val isEnabled2 = isEnabled ?: InputModel.isEnabledDefault()
            val keyboardTypes = InputKeyboardType.Companion
            val defaultKeyboardType = InputModel.keyboardTypeDefault()
            val keyboardType = JsonFields.readExpressionOrDefault(json, "keyboard_type", keyboardTypes.fromString(), logger, defaultKeyboardType, InputModel.keyboardTypeHelper())
            val keyboardType2 = keyboardType ?: InputModel.keyboardTypeDefault()
            val layoutProvider = JsonFields.readObject(json, "layout_provider", LayoutProviderModel.Companion.creator(), logger, context)
            val letterSpacingConverter = ValueConverters.toDouble()
            val defaultLetterSpacing = InputModel.letterSpacingDefault()
            val letterSpacing = JsonFields.readExpressionOrDefault(json, "letter_spacing", letterSpacingConverter, logger, defaultLetterSpacing, doubleType)
            val letterSpacing2 = letterSpacing ?: InputModel.letterSpacingDefault()
            val lineHeightConverter = ValueConverters.toInt()
            val lineHeightValidator = InputModel.lineHeightValidator()
            val lineHeight = JsonFields.readValidatedExpression(json, "line_height", lineHeightConverter, lineHeightValidator, logger, intType)
            val insetsFactory = EdgeInsetsModel.Companion
            // Margins and paddings are both parsed with the same EdgeInsetsModel creator,
            // differing only in the key.
            val margins = JsonFields.readObject(json, "margins", insetsFactory.creator(), logger, context)
            val maskFactory = InputMaskModel.Companion
            val mask = JsonFields.readObject(json, "mask", maskFactory.creator(), logger, context)
            val maxLengthConverter = ValueConverters.toInt()
            val maxLengthValidator = InputModel.maxLengthValidator()
            val maxLength = JsonFields.readValidatedExpression(json, "max_length", maxLengthConverter, maxLengthValidator, logger, intType)
            val maxVisibleLinesConverter = ValueConverters.toInt()
            val maxVisibleLinesValidator = InputModel.maxVisibleLinesValidator()
            val maxVisibleLines = JsonFields.readValidatedExpression(json, "max_visible_lines", maxVisibleLinesConverter, maxVisibleLinesValidator, logger, intType)
            val nativeInterfaceFactory = NativeInterfaceModel.Companion
            val native_interface = JsonFields.readObject(json, "native_interface", nativeInterfaceFactory.creator(), logger, context)
            val paddings = JsonFields.readObject(json, "paddings", insetsFactory.creator(), logger, context)
            val reuseId = JsonFields.readStringExpression(json, "reuse_id", logger)
            val rowSpanConverter = ValueConverters.toInt()
            val rowSpanValidator = InputModel.rowSpanValidator()
            val rowSpan = JsonFields.readValidatedExpression(json, "row_span", rowSpanConverter, rowSpanValidator, logger, intType)
            val selectAllOnFocusConverter = ValueConverters.toBoolean()
            val defaultSelectAllOnFocus = InputModel.selectAllOnFocusDefault()
            val selectAllOnFocus = JsonFields.readExpressionOrDefault(json, "select_all_on_focus", selectAllOnFocusConverter, logger, defaultSelectAllOnFocus, booleanType)
            val selectAllOnFocus2 = selectAllOnFocus ?: InputModel.selectAllOnFocusDefault()
            val actionFactory = ActionModel.Companion
            val selectedActions = JsonFields.readObjectList(json, "selected_actions", actionFactory.creator(), logger, context)
            val defaultTextAlignmentHorizontal = InputModel.textAlignmentHorizontalDefault()
            val textAlignmentHorizontal = JsonFields.readExpressionOrDefault(json, "text_alignment_horizontal", horizontalAlignments.fromString(), logger, defaultTextAlignmentHorizontal, InputModel.textAlignmentHorizontalTypeHelper())
            val textAlignmentHorizontal2 = textAlignmentHorizontal ?: InputModel.textAlignmentHorizontalDefault()
            val defaultTextAlignmentVertical = InputModel.textAlignmentVerticalDefault()
            val textAlignmentVertical = JsonFields.readExpressionOrDefault(json, "text_alignment_vertical", verticalAlignments.f(), logger, defaultTextAlignmentVertical, InputModel.textAlignmentVerticalTypeHelper())
            val textAlignmentVertical2 = textAlignmentVertical ?: InputModel.textAlignmentVerticalDefault()
            val textColorConverter = ValueConverters.toColor()
            val defaultTextColor = InputModel.textColorDefault()
            val textColor = JsonFields.readExpressionOrDefault(json, "text_color", textColorConverter, logger, defaultTextColor, colorType)
            val textColor2 = textColor ?: InputModel.textColorDefault()
            // text_variable is read with readRawValue, which takes no logger, and cast to String?
            // with the same cast behaviour as id.
            val textVariable = JsonFields.readRawValue(json, "text_variable") as String?
            val tooltipFactory = TooltipModel.Companion
            val tooltips2 = JsonFields.readObjectList(json, "tooltips", tooltipFactory.creator(), logger, context)
            val transform2 = JsonFields.readObject(json, "transform", TransformModel.Companion.creator(), logger, context)
            val changeBounds = JsonFields.readObject(json, "transition_change", ChangeTransitionModel.Companion.creator(), logger, context)
            val transitionFactory = AppearanceTransitionModel.Companion
            // Transition in and out share one AppearanceTransitionModel creator; transition_change
            // uses the ChangeTransitionModel creator instead.
            val transitionIn2 = JsonFields.readObject(json, "transition_in", transitionFactory.creator(), logger, context)
            val transitionOut2 = JsonFields.readObject(json, "transition_out", transitionFactory.creator(), logger, context)
            val triggerKinds = TransitionTrigger.Companion
            // Transition triggers are read as a list of enum values, and InputModel's list
            // validator is handed to readValidatedList together with the per-item parser.
            val transitionTriggers = JsonFields.readValidatedList(json, "transition_triggers", triggerKinds.fromString(), InputModel.transitionTriggersValidator(), logger)
            val validatorFactory = InputValidatorModel.Companion
            val validators2 = JsonFields.readObjectList(json, "validators", validatorFactory.creator(), logger, context)
            val variableTriggerFactory = VariableTriggerModel.Companion
            val variableTriggers = JsonFields.readObjectList(json, "variable_triggers", variableTriggerFactory.creator(), logger, context)
            val variableFactory = VariableModel.Companion
            val variables = JsonFields.readObjectList(json, "variables", variableFactory.creator(), logger, context)
            val visibilityModes = VisibilityMode.Companion
            val visibility = JsonFields.readExpressionOrDefault(json, "visibility", visibilityModes.fromString(), logger, InputModel.visibilityDefault(), InputModel.visibilityTypeHelper())
            val visibility2 = visibility ?: InputModel.visibilityDefault()
            val visibilityActionFactory = VisibilityActionModel.Companion
            val visibilityAction = JsonFields.readObject(json, "visibility_action", visibilityActionFactory.creator(), logger, context)
            // visibility_action and visibility_actions use the same VisibilityActionModel creator,
            // one for a single object and one for a list, and both are kept in the model.
            val visibilityActions = JsonFields.readObjectList(json, "visibility_actions", visibilityActionFactory.creator(), logger, context)
            // Width is a var so that a null read can be replaced in place by widthDefault before
            // construction.
            var width = JsonFields.readObject(json, "width", sizeFactory.creator(), logger, context)
            if (width == null) {
                width = InputModel.widthDefault()
            }
            // Arguments are positional and must follow InputModel's parameter order exactly;
            // swapping two arguments of matching type would still compile yet store each value
            // under the other field.
            return InputModel(accessibility2, alignmentHorizontal, alignmentVertical, alpha2, background, border2, columnSpan, disappearActions2, extensions2, focus2, fontFamily, fontSize2, fontSizeUnit3, fontWeight2, fontWeightValue2, height2, highlightColor, hintColor2, hintText, id, isEnabled2, keyboardType2, layoutProvider, letterSpacing2, lineHeight, margins, mask, maxLength, maxVisibleLines, native_interface, paddings, reuseId, rowSpan, selectAllOnFocus2, selectedActions, textAlignmentHorizontal2, textAlignmentVertical2, textColor2, textVariable, tooltips2, transform2, changeBounds, transitionIn2, transitionOut2, transitionTriggers, validators2, variableTriggers, variables, visibility2, visibilityAction, visibilityActions, width)
        }

        /**
         * Builds a PageTransformationModel from an interpolator and four validated doubles; each
         * of the five reads passes the model's default and then falls back to that default again
         * if the read returns null.
         */
        @JvmStatic
        fun parsePageTransformation(context: ParseEnvironment, json: JSONObject): PageTransformationModel {
            val logger = ParsingSupport.requireLogger(context, "env", json, "json")
            // Arguments go in constructor order: interpolator, next_page_alpha, next_page_scale,
            // previous_page_alpha, previous_page_scale.
            return PageTransformationModel(
                JsonFields.readExpressionOrDefault(json, "interpolator", AnimationInterpolator.fromString(), logger, PageTransformationModel.interpolatorDefault(), PageTransformationModel.interpolatorTypeHelper()) ?: PageTransformationModel.interpolatorDefault(),
                JsonFields.readValidatedExpressionOrDefault(
                    json, "next_page_alpha",
                    ValueConverters.toDouble(), PageTransformationModel.nextPageAlphaValidator(), logger,
                    PageTransformationModel.nextPageAlphaDefault(),
                    TypeHelpers.DOUBLE
                ) ?: PageTransformationModel.nextPageAlphaDefault(),
                JsonFields.readValidatedExpressionOrDefault(
                    json, "next_page_scale",
                    ValueConverters.toDouble(), PageTransformationModel.nextPageScaleValidator(), logger,
                    PageTransformationModel.nextPageScaleDefault(),
                    TypeHelpers.DOUBLE
                ) ?: PageTransformationModel.nextPageScaleDefault(),
                JsonFields.readValidatedExpressionOrDefault(
                    json, "previous_page_alpha",
                    ValueConverters.toDouble(), PageTransformationModel.previousPageAlphaValidator(), logger,
                    PageTransformationModel.previousPageAlphaDefault(),
                    TypeHelpers.DOUBLE
                ) ?: PageTransformationModel.previousPageAlphaDefault(),
                JsonFields.readValidatedExpressionOrDefault(
                    json, "previous_page_scale",
                    ValueConverters.toDouble(), PageTransformationModel.previousPageScaleValidator(), logger,
                    PageTransformationModel.previousPageScaleDefault(),
                    TypeHelpers.DOUBLE
                ) ?: PageTransformationModel.previousPageScaleDefault()
            )
        }

        /**
         * Unit gets FixedSizeModel's default plus the elvis fallback, whereas value is an
         * unvalidated int expression with no default, so it reaches the model exactly as
         * readExpression returns it.
         */
        @JvmStatic
        fun parseDimension(context: ParseEnvironment, json: JSONObject): FixedSizeModel {
            val logger = ParsingSupport.requireLogger(context, "env", json, "json")
            return FixedSizeModel(
                JsonFields.readExpressionOrDefault(json, "unit", SizeUnit.Companion.fromString(), logger, FixedSizeModel.unitDefault(), FixedSizeModel.unitTypeHelper()) ?: FixedSizeModel.unitDefault(),
                JsonFields.readExpression(json, "value", ValueConverters.toInt(), logger, TypeHelpers.INT)
            )
        }

        /**
         * Returns the shared instance, creating it with the primary constructor on the first call;
         * type 0 is stored without the 2..14 clamp, so this instance's type is 0 rather than 1.
         */
        @JvmStatic
        fun getInstance(): DivParser? {
            if (INSTANCE == null) {
                INSTANCE = DivParser(0)
            }
            return INSTANCE
        }
    }
}
