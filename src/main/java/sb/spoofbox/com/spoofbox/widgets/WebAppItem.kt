/*
 * A LinearLayout that inflates the item_web_app layout, adds it as a child, and mirrors a set of
 * properties onto it. Each constructor runs init, which binds the inflated view and then calls
 * loadProps to read XML attributes into the properties. The title, description, icon and
 * background setters push each new value into the bound views at once, while id and urlParams are
 * only stored. createViewModelFromCurrentInstance copies all six values into a WebAppViewModel.
 */
package sb.spoofbox.com.spoofbox.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import sb.spoofbox.com.spoofbox.R
import sb.spoofbox.com.spoofbox.databinding.ItemWebAppBinding
import sb.spoofbox.com.spoofbox.models.WebAppViewModel

class WebAppItem : LinearLayout {
    private lateinit var binding: ItemWebAppBinding

    var viewBind: ViewGroup? = null

    /**
     * Stored as a String and read as the JSON key for the on/off lookup; setting it updates no
     * view.
     */
    var id: String = ""
    var title: String = ""
        set(value) {
            field = value
            updateTitle()
        }
    var description: String = ""
        set(value) {
            field = value
            updateDescription()
        }
    /**
     * The R.drawable.nothing default acts as a "no icon" marker in updateIconResId and is also the
     * fallback in loadProps.
     */
    var iconResId: Int = R.drawable.nothing
        set(value) {
            field = value
            updateIconResId()
        }
    var backgroundColorResId: Int = R.color.nothing
        set(value) {
            field = value
            updateBackgroundColorResId()
        }
    var urlParams: String = ""

    constructor(context: Context): super(context) {
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        init(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    @SuppressLint("InflateParams")
    private fun init(context: Context, attrs: AttributeSet? = null) {
        // Inflate the layout
        viewBind = LayoutInflater.from(context).inflate(R.layout.item_web_app, null) as? ViewGroup
        // Must be assigned before loadProps runs. The setters write to binding, and reading the
        // lateinit earlier throws UninitializedPropertyAccessException. It binds viewBind, the
        // one copy that is added below.
        binding = ItemWebAppBinding.bind(viewBind!!)
        // A view with no parent is its own rootView, so this adds viewBind itself and makes it
        // fill this layout in both directions.
        this.addView(
            viewBind?.rootView,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )

        // Load custom properties
        this.loadProps(context, attrs)
    }

    /**
     * Assigning through the properties, not their backing fields, runs each setter, so every
     * visual property is drawn as soon as it is read.
     */
    private fun loadProps(context: Context, attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.WebAppItem,
            0, 0
        )

        // getString returns null for an attribute missing from the XML, so each string property
        // falls back to empty.
        this.id = a.getString(R.styleable.WebAppItem_id) ?: ""
        this.title = a.getString(R.styleable.WebAppItem_title) ?: ""
        this.description = a.getString(R.styleable.WebAppItem_description) ?: ""
        this.iconResId =
            a.getResourceId(R.styleable.WebAppItem_iconResId, R.drawable.nothing)
        this.backgroundColorResId =
            a.getResourceId(R.styleable.WebAppItem_backgroundColorResId, R.color.nothing)
        this.urlParams = a.getString(R.styleable.WebAppItem_urlParams) ?: ""
        // The TypedArray must not be read after recycle, so this stays after the last read.
        a.recycle()
    }

    // Methods to update the view based on the properties
    private fun updateTitle() {
        binding.webAppTitle.text = title
    }

    private fun updateDescription() {
        binding.webAppDescription.text = description
    }

    private fun updateIconResId() {
        // Visibility is only ever raised here. For the nothing marker, the icon keeps whatever
        // visibility the layout or an earlier call gave it, while its image is still replaced.
        if (iconResId != R.drawable.nothing) {
            binding.webAppIcon.visibility = VISIBLE
        }
        binding.webAppIcon.setImageResource(iconResId)
    }

    private fun updateBackgroundColorResId() {
        binding.webAppContainer.setBackgroundResource(backgroundColorResId)
    }

    /**
     * Includes id and urlParams, which are never drawn. Later property changes don't alter the
     * returned snapshot.
     */
    fun createViewModelFromCurrentInstance(): WebAppViewModel {
        return WebAppViewModel(
            id,
            title,
            description,
            iconResId,
            backgroundColorResId,
            urlParams,
        )
    }
}
