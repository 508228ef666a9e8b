/*
 * Shows a device-compliance block screen. The constructor inflates the layout into this
 * ConstraintLayout. setData then picks one blocking reason from the compliance info and fills in
 * the logo, title, description and optional button through setupView. A button tap is not handled
 * here: it is passed to the Activity that hosts the view, found by unwrapping its Context, and
 * only if that Activity implements ComplianceActionListener.
 */
package com.atlassian.mobilekit.devicecompliance.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo
import com.atlassian.mobilekit.devicecompliance.R

/**
 * Layout inflation calls the (Context, AttributeSet) constructor, so this view can be declared in
 * XML; attrs are passed to ConstraintLayout and not read here.
 */
class DeviceComplianceView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    init {
        // Passing this as root attaches the layout's views as children, which the findViewById
        // calls in setData and setupView rely on.
        LayoutInflater.from(context).inflate(R.layout.devicecompliance_view_layout, this)
    }

    /**
     * The when runs only the first branch whose condition is true, so the order sets the priority.
     * For example, info with both a stale policy and bad storage shows only the stale-policy
     * message. When no flag matches, only the logo changes and the texts keep whatever they showed
     * before.
     */
    fun setData(productInfo: DeviceComplianceProductInfo, complianceInfo: DeviceComplianceInfo) {
        findViewById<AppCompatImageView>(R.id.devicecompliance_product_logo).setImageResource(productInfo.productLogo)
        val productName = context.getString(productInfo.productName)
        when {
            complianceInfo.blockInstantApp -> {
                val textTitle = context
                    .getString(R.string.devicecompliance_full_app_experience_title)
                val textMessage = context
                    .getString(R.string.devicecompliance_full_app_experience_message, productName)
                setupView(
                    title = textTitle,
                    desc = textMessage,
                    buttonText = context
                        .getString(R.string.devicecompliance_full_app_experience_button_text)
                )
            }
            (complianceInfo.hasStalePolicy) -> {
                val textTitle = context
                    .getString(R.string.devicecompliance_policy_verification_required_title)
                // Used as plain text; unlike the bad-storage case, it is not parsed as HTML.
                val textMessage = context.getString(R.string.devicecompliance_stale_policy_desc)
                setupView(
                    title = textTitle,
                    desc = textMessage,
                    buttonText = context.getString(R.string.devicecompliance_verify_policy_button_text)
                )
            }
            !complianceInfo.isStorageGood -> {
                val textTitle = context
                    .getString(R.string.devicecompliance_policy_verification_required_title)
                val textMessage = context.getString(R.string.devicecompliance_bad_storage_desc)
                // The description goes through getSpannedText, so HTML tags in the string resource
                // render as styling instead of literal text.
                setupView(
                    title = textTitle,
                    desc = getSpannedText(textMessage),
                    buttonText = context.getString(R.string.devicecompliance_verify_policy_button_text)
                )
            }
            !complianceInfo.isLocalAuthCompliant -> {
                val textTitle = context
                    .getString(R.string.devicecompliance_localauth_locked_title)
                val textMessage = context.getString(
                    R.string.devicecompliance_localauth_locked_desc,
                    context.getString(productInfo.productName)
                )
                setupView(
                    title = textTitle,
                    desc = textMessage,
                    buttonText = context.getString(R.string.devicecompliance_localauth_set_up_screen_lock)
                )
            }
            // A non-null minimum version alone selects this screen; the value is not compared with
            // the running OS here.
            complianceInfo.minOSComplianceVersion != null -> {
                val androidVersion = getAndroidPlatformVersion(complianceInfo.minOSComplianceVersion)
                val textMessage = context
                    .getString(R.string.devicecompliance_min_os_version_desc, androidVersion, productName)

                val descFormatted = getSpannedText(textMessage)
                val title = context.getString(R.string.devicecompliance_min_os_version_title)
                // The content description is built from a separate string with the same arguments,
                // so accessibility services read it instead of the styled text.
                setupView(
                    title = title,
                    desc = descFormatted,
                    buttonText = context.getString(R.string.devicecompliance_open_settings_button_text),
                    descContentDesc = context.getString(R.string.devicecompliance_min_os_version_desc_cd,
                        androidVersion, productName)
                )
            }
            // Checked before inactive encryption; without buttonText the action button is hidden,
            // so this screen offers no action.
            complianceInfo.deviceEncryptionUnsupported -> {
                val textTitle = context
                    .getString(R.string.devicecompliance_encryption_unsupported_locked_title)
                val textMessage = context.getString(
                    R.string.devicecompliance_encryption_unsupported_locked_desc,
                    context.getString(productInfo.productName)
                )
                setupView(
                    title = textTitle,
                    desc = textMessage
                )
            }
            !complianceInfo.deviceEncryptionActive -> {
                val textTitle = context.getString(R.string.devicecompliance_encryption_locked_title)
                val textMessage = context.getString(
                    R.string.devicecompliance_encryption_locked_desc,
                    context.getString(productInfo.productName)
                )
                setupView(
                    title = textTitle,
                    desc = textMessage,
                    buttonText = context.getString(R.string.devicecompliance_encryption_button_text)
                )
            }
            complianceInfo.deviceEncryptionEnableSecureStartup -> {
                val textTitle = context
                    .getString(R.string.devicecompliance_encryption_secure_startup_locked_title)
                val textMessage = context.getString(
                    R.string.devicecompliance_encryption_secure_startup_locked_desc,
                    context.getString(productInfo.productName)
                )
                setupView(
                    title = textTitle,
                    desc = getSpannedText(textMessage),
                    buttonText = context.getString(R.string.devicecompliance_open_settings_button_text)
                )
            }
            // Last check; like unsupported encryption, it shows no button.
            complianceInfo.blockCompromisedDevice -> {
                val textTitle = context
                    .getString(R.string.devicecompliance_block_compromised_device_title)
                val textMessage = context
                    .getString(R.string.devicecompliance_block_compromised_device_message, productName)
                setupView(
                    title = textTitle,
                    desc = textMessage
                )
            }
            else -> {
                // do not show anything
            }
        }
    }

    /**
     * Every branch of setData ends here: it sets the title, always makes the description visible,
     * and shows the button only when buttonText is given.
     */
    private fun setupView(
        title: CharSequence,
        desc: CharSequence,
        buttonText: CharSequence? = null,
        descContentDesc: CharSequence? = null
    ) {
        val txtTitleAppLocked =
            findViewById<AppCompatTextView>(R.id.devicecompliance_txt_app_locked_title)
        val txtDescAppLocked =
            findViewById<AppCompatTextView>(R.id.devicecompliance_txt_app_locked_desc)
        val btnAction = findViewById<AppCompatButton>(R.id.devicecompliance_btn_action)
        txtTitleAppLocked.text = title
        txtDescAppLocked.visibility = View.VISIBLE
        txtDescAppLocked.text = desc
        // When null, a content description set by an earlier setData call stays in place.
        descContentDesc?.let {
            txtDescAppLocked.contentDescription = it
        }

        // Each call replaces the previous click listener, and every case routes to the same
        // complianceActionClicked.
        if (buttonText != null) {
            btnAction.visibility = View.VISIBLE
            btnAction.text = buttonText
            btnAction.setOnClickListener { complianceActionClicked() }
        } else {
            btnAction.visibility = View.GONE
        }
    }

    /**
     * Follows baseContext through nested ContextWrappers until it reaches an Activity; returns
     * null when the chain ends in a Context that is neither an Activity nor a wrapper.
     */
    private fun Context.getActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> this.baseContext.getActivity()
        else -> null
    }

    private fun complianceActionClicked() {
        // Because of the safe cast, the tap does nothing when there is no Activity or the Activity
        // does not implement ComplianceActionListener.
        val listener = this.context.getActivity() as? ComplianceActionListener
        listener?.onComplianceActionClicked()
    }

    private fun getAndroidPlatformVersion(minOSVersion: Int): String {
        // Levels 23 to 32 have fixed names. Above 32 the number is the level minus 20, so 33 gives
        // "Android 13". Below 23 the raw level is shown, so 21 gives "Android API level 21".
        val androidVersion = when (minOSVersion) {
            23 -> "Android 6.0"
            24 -> "Android 7.0"
            25 -> "Android 7.1"
            26 -> "Android 8.0"
            27 -> "Android 8.1"
            28 -> "Android 9"
            29 -> "Android 10"
            30 -> "Android 11"
            31 -> "Android 12"
            32 -> "Android 12L"
            else -> if (minOSVersion > 32) "Android ${minOSVersion - 20}" else "Android API level $minOSVersion"
        }
        return androidVersion
    }

    /**
     * Compact mode separates block elements with single newlines; the returned Spanned renders as
     * styled text in a TextView.
     */
    private fun getSpannedText(text: String): Spanned {
        return HtmlCompat.fromHtml(
            text,
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }

    companion object
}
