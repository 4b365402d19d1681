/*
 * Shows a tutorial card whose index and title come from XML attributes. Children added later go
 * into an inner container from the inflated template instead of into this layout.
 */
package br.com.lanranex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.lanranex.R
import br.com.lanranex.databinding.ViewTutorialCardContainerBinding
import br.com.lanranex.extensions.layoutInflater

class TutorialCardContainer @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    private var clRef: ConstraintLayout? = null

    init {
        context.layoutInflater.inflate(R.layout.view_tutorial_card_container, this, true)
        clRef = findViewById(R.id.cl_container)
        val attrArray = context.obtainStyledAttributes(attributeSet, R.styleable.TutorialCardContainer, 0, 0)
        ViewTutorialCardContainerBinding.bind(this).also {
            // A missing or non-positive index, such as the -1 default, shows "?", while 3 shows
            // "3".
            it.tvIndex.text = attrArray.getInteger(0, -1)
                .takeIf { index -> index > 0 }
                ?.toString()
                ?: "?"
            it.tvTitle.text = attrArray.getString(1) ?: "Sem título"
        }
        attrArray.recycle()
    }

    /**
     * clRef is still null while init inflates the template, so the template attaches here;
     * afterwards every child goes into cl_container.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // A failure while adding to the inner container is passed on to the caller, and the
        // child is then not added.
        if (clRef == null) super.addView(child, index, params)
        else clRef?.addView(child, index, params)
    }
}
