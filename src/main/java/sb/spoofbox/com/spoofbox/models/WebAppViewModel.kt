/*
 * Immutable snapshot of a WebAppItem's six properties, built by
 * createViewModelFromCurrentInstance.
 */
package sb.spoofbox.com.spoofbox.models

data class WebAppViewModel(
    val id: String,
    val title: String,
    val description: String,
    val iconResId: Int,
    val backgroundColorResId: Int,
    val urlParams: String
)
