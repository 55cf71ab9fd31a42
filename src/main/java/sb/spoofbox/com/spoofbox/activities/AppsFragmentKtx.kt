/*
 * Shows or hides each web-app item according to an on/off status fetched through
 * MainViewModel.GetOnOff. The delegate callback casts the result to a JSONObject and reads one
 * integer for each item, keyed by the item's id.
 */
package sb.spoofbox.com.spoofbox.activities

import android.app.Activity
import android.view.View
import java.util.ArrayList
import org.json.JSONObject
import sb.spoofbox.com.spoofbox.helpers.TaskDelegate
import sb.spoofbox.com.spoofbox.models.MainViewModel
import sb.spoofbox.com.spoofbox.widgets.WebAppItem

class AppsFragmentKtx {
    fun fetchOnOffStatus(
        mainViewModel: MainViewModel,
        activity: Activity,
        webAppItemViews: ArrayList<WebAppItem>
    ) {
        mainViewModel.GetOnOff(
            activity,
            object : TaskDelegate {
                override fun taskCompletionResult(
                    result: Any,
                    message: String?
                ) {
                    val jsonObject = (result as JSONObject)
                    for (item in webAppItemViews) {
                        // Only the value 1 makes an item visible. Any other integer sets it to
                        // GONE, so it takes no layout space. getInt throws a JSONException when
                        // the object has no entry for that id.
                        if (jsonObject.getInt(item.id) == 1) {
                            item.visibility = View.VISIBLE
                        } else {
                            item.visibility = View.GONE
                        }
                    }
                }
            }
        )
    }
}
