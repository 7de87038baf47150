/*
 * Routes clicks to one of many actions. The integer kind, fixed when the listener is built, picks
 * the branch, and target is the object that branch acts on. Each instance holds only its kind and
 * target, and every branch casts target to the one type it expects, so a kind paired with the
 * wrong target throws ClassCastException only when the view is clicked. The actions include
 * toggling a drawer, launching an intent or copying a shell command, dispatching dialog button
 * messages, advancing setup pages, showing dialogs and updating an icon picker's selection. Any
 * kind outside 0 to 24 falls to the toolbar branch.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.internal.NavigationMenuItemView
import eu.galsano.ubktouch.model.faq.FaqButton
import eu.galsano.ubktouch.ui.adb.ActivityAdb

/**
 * Shared click listener: [kind] selects the action performed on [target].
 */
class DispatchClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * The view argument matters only for kinds 1 (forwarded to the listener), 2 (used for its
     * context), 3 (compared by identity with the dialog buttons) and 23 (cast to a menu item
     * view). The other branches ignore it.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as ActionModeBase).invalidate()

            // Only a click on the drawer button toggles the start drawer. Any other click is
            // forwarded to the target's own listener, if one is set.
            1 -> {
                val drawerClickTarget = target as DrawerClickTarget
                if (drawerClickTarget.isDrawerButton) {
                    val drawerLayout = drawerClickTarget.drawerLayout
                    // 8388611 is Gravity.START
                    val drawerLockMode = drawerLayout.getDrawerLockMode(8388611)
                    val findDrawerWithGravity = drawerLayout.findDrawerWithGravity(8388611)
                    // Closing needs a start drawer that exists, is open and does not have lock
                    // mode 2. Otherwise the else-if runs, so an open drawer with lock mode 2 is
                    // sent to openDrawer, because 2 differs from 1.
                    if (findDrawerWithGravity != null && drawerLayout.isDrawerOpen(findDrawerWithGravity) && drawerLockMode != 2) {
                        drawerLayout.closeDrawer()
                    } else if (drawerLockMode != 1) {
                        drawerLayout.openDrawer()
                    }
                } else {
                    drawerClickTarget.listener?.onClick(view)
                }
            }

            // A FaqButton with no intent copies a fixed adb grant command to the clipboard instead
            // of navigating. requireNotNull throws IllegalArgumentException for a null view before
            // any of this happens.
            2 -> {
                requireNotNull(view)
                val intent = (target as FaqButton).intent
                if (intent == null) {
                    // getSystemService may return null here, so the cast is nullable and the else
                    // branch shows an error toast instead of copying.
                    val clipboard = view.context.getSystemService("clipboard") as ClipboardManager?
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(
                            ClipData.newPlainText(
                                "ADB COMMAND",
                                "adb shell pm grant eu.galsano.ubktouch android.permission.WRITE_SECURE_SETTINGS"
                            )
                        )
                        UbkUtil.showToastResource(
                            view.context,
                            StringResources.adb_grant_4_toast,
                            1
                        )
                    } else {
                        UbkUtil.showToastResource(
                            view.context,
                            StringResources.unable_to_perform_the_action, 1
                        )
                    }
                } else if (intent.resolveActivity(view.context.packageManager) == null) {
                    // resolveActivity returning null means no installed activity matches the
                    // intent. Checking first avoids the exception that startActivity would throw
                    // for an unresolvable intent.
                    Toast.makeText(
                        view.context,
                        StringResources.no_activity_can_handle_this_action, 0
                    ).show()
                } else {
                    view.context.startActivity(intent)
                }
            }

            // At most one button message is sent: positive is tested first, then negative, then
            // neutral, each only if the clicked view is that button and its message is set. The
            // handler message on the last lines is sent on every click, even when no button
            // message matched.
            3 -> {
                val controller = target as AlertDialogController
                var msg: Message? = null
                val msgToSend = controller.buttonPositiveMessage
                if (view === controller.buttonPositive && msgToSend != null) {
                    // Message.obtain(msg) sends a copy, so the stored button message stays usable
                    // for later clicks.
                    msg = Message.obtain(msgToSend)
                } else {
                    var msgToSend2 = controller.buttonNegativeMessage
                    if (view === controller.buttonNegative && msgToSend2 != null) {
                        msg = Message.obtain(msgToSend2)
                    } else {
                        msgToSend2 = controller.buttonNeutralMessage
                        if (view === controller.buttonNeutral && msgToSend2 != null) {
                            msg = Message.obtain(msgToSend2)
                        }
                    }
                }
                if (msg != null) msg.sendToTarget()
                // This is sent after the button's own message, so it is queued behind it on the
                // handler.
                controller.buttonHandler.obtainMessage(1, controller.dialog)
                    .sendToTarget()
            }

            4 -> (target as LegacyDrawTask).execute()
            5 -> (target as ComponentHolder).dismiss()
            6 -> (target as BottomSheetBehavior<*>).setState(4)
            // Kinds 7 to 10 all advance the same pager. Each fragment's host activity must be an
            // ActivityAdb, or the cast fails.
            7 -> ((target as IntroSlideFragment).requireActivity() as ActivityAdb).goToNextPage()
            8 -> ((target as UsbDebuggingFragment).requireActivity() as ActivityAdb).goToNextPage()
            9 -> ((target as AdbInstallSlideFragment).requireActivity() as ActivityAdb).goToNextPage()
            10 -> ((target as UsbSlideFragment).requireActivity() as ActivityAdb).goToNextPage()
            11 -> {
                val cursorSettingsFragment = target as CursorSettingsFragment
                UbkUtil.showAboutDialog(cursorSettingsFragment.requireActivity())
                // Runs after the about dialog has been requested, on the same click.
                cursorSettingsFragment.onPreferencesReady()
            }

            12 -> UbkUtil.showAboutDialog((target as TriggerSettingsFragment).requireActivity())
            13 -> UbkUtil.showAboutDialog((target as EdgesSettingsFragment).requireActivity())
            14 -> UbkUtil.showToastResource(
                (target as NavbarSettingsFragment).requireContext(),
                StringResources.write_secure_settings_permission_not_allowed, 1
            )

            15 -> Toast.makeText(
                (target as PermissionSettingsFragment).context,
                StringResources.root_shizuku_or_write_secure_settings_permission_not_allowed, 0
            ).show()

            16 -> UbkUtil.showAboutDialog((target as RecentAppsSettingsFragment).requireActivity())
            17 -> UbkUtil.showAboutDialog((target as SliderSettingsFragment).requireActivity())
            18 -> {
                // The sheet shows the fragment's disabled warning as its info text, with only a
                // negative button labelled with the close string.
                val bottomSheetConfig = BottomSheetConfig(0)
                val secondaryActionSettingsFragment = target as SecondaryActionSettingsFragment
                bottomSheetConfig.setInfo(secondaryActionSettingsFragment.disabledWarningText)
                bottomSheetConfig.toastDuration = 1
                bottomSheetConfig.negativeText =
                    secondaryActionSettingsFragment.context.getString(StringResources.close)
                bottomSheetConfig.show(secondaryActionSettingsFragment.requireActivity())
            }

            19 -> {
                val recordActionButtonFragment = target as RecordActionButtonFragment
                // The button is disabled first, so repeated taps during the 150 ms delay cannot
                // queue more runnables. The delayed runnable then gets the fragment, the subtitle
                // view and the button.
                recordActionButtonFragment.binding.button.setEnabled(false)
                val binding = recordActionButtonFragment.binding
                val label = binding.subtitleView
                val button = binding.button
                Handler(Looper.getMainLooper()).postDelayed(
                    FlingRunnable(
                        recordActionButtonFragment,
                        label,
                        button,
                        1
                    ), 150L
                )
            }

            20 -> {
                val promptFragment = target as TutoStep6Fragment
                // The button is disabled before the countdown starts, so a second tap cannot start
                // a second timer.
                promptFragment.binding.button.setEnabled(false)
                val binding2 = promptFragment.binding
                val button2 = binding2.button
                CountdownTextTimer(
                    promptFragment,
                    binding2.subtitleView, button2
                ).start()
            }

            // Updates the icon picker's selection for the tapped row. selected is a LinkedHashSet,
            // so first() is always the earliest-inserted id still present. Pending work on the
            // callback is cancelled before any change, even when the icon has no drawable and
            // nothing else happens.
            21 -> {
                val iconViewHolder = target as IconViewHolder
                val presenter = iconViewHolder.adapter.host.presenter
                if (presenter != null) {
                    val adapterPosition = iconViewHolder.adapterPosition
                    val items = presenter.items as ArrayList<*>
                    @Suppress("UNCHECKED_CAST")
                    val selected = presenter.selected as LinkedHashSet<Int>
                    val callback1 = presenter.callback as IcdBaseCallback?
                    callback1?.cancelPending()
                    val item = items[adapterPosition]
                    val iconDialogPresenter = item as SelectableIcon
                    val icon = iconDialogPresenter.icon
                    val createDrawable = icon.createDrawable()
                    val iconId = icon.iconId
                    // An icon whose drawable cannot be created is ignored: its selection does not
                    // change and no row is refreshed.
                    if (createDrawable != null) {
                        var callback2: IcdBaseCallback?
                        if (presenter.settings.multiSelect) {
                            // Tapping an already-selected icon in multi-select mode deselects it,
                            // with no limit check.
                            if (iconDialogPresenter.selected) {
                                iconDialogPresenter.selected = false
                                selected.remove(iconId)
                            } else if (selected.size == presenter.settings.maxSelection && presenter.settings.maxSelection != -1) {
                                if (presenter.settings.showMaxMessage) {
                                    (presenter.callback as IcdBaseCallback?)?.let {
                                        Toast.makeText(
                                            it.context,
                                            StringResources.icd_max_sel_message, 0
                                        ).show()
                                    }
                                    return
                                }
                                // Selection is full: drop the oldest selected icon
                                val oldestId = selected.first()
                                // Example: with maxSelection 3, selected {5, 8, 2} and a tap on
                                // icon 7, id 5 is removed and its row cleared. 7 is then added,
                                // giving {8, 2, 7}.
                                selected.remove(oldestId)
                                val findPosition = presenter.findPosition(oldestId)
                                if (findPosition != -1) {
                                    val item3 = items[findPosition]
                                    (item3 as SelectableIcon).selected = false
                                    callback2 = presenter.callback as IcdBaseCallback?
                                    callback2?.notifyItemChanged(findPosition)
                                }
                                iconDialogPresenter.selected = true
                                selected.add(iconId)
                            } else {
                                iconDialogPresenter.selected = true
                                selected.add(iconId)
                            }
                            val isEmpty = selected.isEmpty()
                            val hasSelection = !isEmpty
                            callback2 = presenter.callback as IcdBaseCallback?
                            callback2?.setHasSelection(hasSelection)
                            // Select-all is enabled only when empty selections are allowed and at
                            // least one icon is selected.
                            callback2 = presenter.callback as IcdBaseCallback?
                            callback2?.setSelectAllEnabled(presenter.settings.allowEmpty && !isEmpty)
                        } else {
                            // Single-select mode clears the previous selection, then selects the
                            // tapped icon. Tapping the icon that is already selected removes and
                            // re-adds it, so it stays selected.
                            if (!selected.isEmpty()) {
                                val it = selected.first()
                                selected.remove(it)
                                val findPosition2 = presenter.findPosition(it)
                                if (findPosition2 != -1) {
                                    val previousItem = items[findPosition2]
                                    (previousItem as SelectableIcon).selected = false
                                    callback2 = presenter.callback as IcdBaseCallback?
                                    callback2?.notifyItemChanged(findPosition2)
                                }
                            }
                            iconDialogPresenter.selected = true
                            selected.add(iconId)
                            // Unlike the multi-select path, which only notifies rows,
                            // single-select also asks the presenter to refresh.
                            presenter.refresh()
                        }
                        (presenter.callback as IcdBaseCallback?)?.notifyItemChanged(adapterPosition)
                    }
                }
            }

            22 -> {
                val expandableToggle = target as ExpandableToggle
                val state = expandableToggle.state
                // Only states 2 and 1 swap with each other. Any other state is left as is, but the
                // view is still rebound.
                if (state == 2) {
                    expandableToggle.setState(1)
                } else if (state == 1) {
                    expandableToggle.setState(2)
                }
                expandableToggle.bind(expandableToggle.view)
            }

            23 -> {
                val itemData =
                    (view as NavigationMenuItemView).itemData
                val navigationMenuPresenter = target as NavigationMenuPresenter
                // updatesPending stays true only while performItemAction runs and is reset right
                // after. The null checks let a missing adapter skip both writes.
                if (navigationMenuPresenter.menuAdapter != null) {
                    navigationMenuPresenter.menuAdapter?.updatesPending = true
                }
                var checked = false
                val performItemAction =
                    navigationMenuPresenter.menu.performItemAction(itemData, navigationMenuPresenter, 0)
                // The item is marked checked only if it is checkable and performItemAction
                // returned true. Only in that case is clear() called on the presenter afterwards.
                if (itemData != null && itemData.isCheckable && performItemAction) {
                    navigationMenuPresenter.menuAdapter!!.setCheckedItem(itemData)
                    checked = true
                }
                if (navigationMenuPresenter.menuAdapter != null) {
                    navigationMenuPresenter.menuAdapter?.updatesPending = false
                }
                if (checked) {
                    navigationMenuPresenter.clear()
                }
            }

            24 -> {
                val preference = target as Preference
                // Hands the click to the Preference's own click handling.
                preference.performClick()
            }

            else -> {
                // Every kind not matched above ends here, so the target must be a Toolbar.
                val toolbar = target as Toolbar
                toolbar.collapseActionView()
            }
        }
    }
}
