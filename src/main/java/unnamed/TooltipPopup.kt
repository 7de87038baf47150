/*
 * Holds the state of a tooltip shown as a window-manager view, and lets callers change its text,
 * move it, hide it and dismiss it. The constructor reads theme attributes for padding, overlay
 * style, enter and exit animations, text style and an asset font, and caches each loaded typeface
 * in a shared map. The show and hide tasks are runnables posted on one Handler, and
 * removeCallbacks cancels both. Moving and retitling take effect only while the tooltip is showing
 * with a view and, for moves, a computed position. hide plays the exit animation and dismisses at
 * its end, and dismiss removes the view and resets the flags.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.os.Handler
import android.text.Html
import android.text.Spannable
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import eu.galsano.ubktouch.R
import java.lang.ref.WeakReference

class TooltipPopup(val mContext: Context, tooltipConfig: TooltipConfig) {
    var mPosition: TooltipPosition? = null
    var mViewLocation: IntArray? = null
    var mTooltipView: PopupView? = null
    var mAttached: Boolean = false
    var mPointerView: PointerView? = null
    var mIsShowing: Boolean = false
    var mPendingHide: Boolean = false
    lateinit var mContentView: View
    lateinit var mTextView: TextView
    var mPositioner: TooltipAnchor? = null
    var touchHelper: TouchHelper? = null
    val mWindowManager: WindowManager
    val mPlacements: ArrayList<TooltipPlacement>
    val mAllowsInteraction: Boolean
    val mDisplayDuration: Int
    val mDisplayType: Int
    val mHandler: Handler
    val mTextViewId: Int
    val mTextId: Int
    val mShow: DelayedTask
    val mHide: DelayedTask
    val mPadding: Int
    val mOverlayStyle: Int
    val mAnimationEnter: Int
    val mAnimationExit: Int
    val mTextStyle: Int
    var mText: CharSequence? = null
    val mAnchorPoint: Point
    val mListener: ShellJobResult?
    val mIsCancelable: Boolean
    val mIsDismissible: Boolean
    var mEditTextRef: WeakReference<EditText>? = null
    var mHasEditText: Boolean = false
    val mRoundBox: ArrowView
    var typeface: Typeface? = null
    val mTempLocation: IntArray

    init {
        this.mWindowManager = mContext.getSystemService("window") as WindowManager
        // Every placement except CENTER, kept in enum declaration order.
        this.mPlacements = TooltipPlacement.values().filterTo(ArrayList()) { it != TooltipPlacement.CENTER }
        val density = mContext.resources.displayMetrics.density
        this.mAllowsInteraction = true
        this.mDisplayDuration = 1000
        this.mDisplayType = 2
        // The no-argument Handler binds to the calling thread's looper, so the tooltip must be
        // constructed on a thread that has one.
        this.mHandler = Handler()
        this.mTextViewId = LayoutResources.textview
        this.mTextId = android.R.id.text1
        this.mShow = DelayedTask(this, 1)
        this.mHide = DelayedTask(this, 0)
        val obtainStyledAttributes = mContext.theme.obtainStyledAttributes(
            null,
            R.styleable.TooltipLayout,
            tooltipConfig.defStyleAttr,
            tooltipConfig.defStyleRes
        )
        // Falls back to 30 pixels when the theme leaves padding unset.
        this.mPadding = obtainStyledAttributes.getDimensionPixelSize(
            R.styleable.TooltipLayout_ttlm_padding,
            30
        )
        this.mOverlayStyle = obtainStyledAttributes.getResourceId(
            R.styleable.TooltipLayout_ttlm_overlayStyle,
            R.style.ToolTipOverlayDefaultStyle
        )
        // An animation style supplied by the config takes precedence over the theme's. That style
        // is then resolved into enter and exit animation ids, where 0 means no animation.
        val animationStyle = tooltipConfig.animationStyle as Int? ?: obtainStyledAttributes.getResourceId(
            R.styleable.TooltipLayout_ttlm_animationStyle,
            android.R.style.Animation_Toast
        )
        val obtainStyledAttributes2 = mContext.theme.obtainStyledAttributes(
            animationStyle,
            intArrayOf(android.R.attr.windowEnterAnimation, android.R.attr.windowExitAnimation)
        )
        this.mAnimationEnter =
            obtainStyledAttributes2.getResourceId(0, 0)
        this.mAnimationExit =
            obtainStyledAttributes2.getResourceId(1, 0)
        // Both typed arrays are recycled once read, and the font name is read before the first
        // array is released.
        obtainStyledAttributes2.recycle()
        val string = obtainStyledAttributes.getString(R.styleable.TooltipLayout_ttlm_font)
        this.mTextStyle =
            obtainStyledAttributes.getResourceId(R.styleable.TooltipLayout_ttlm_textStyle, 0)
        obtainStyledAttributes.recycle()
        this.mText = tooltipConfig.text as String?
        this.mAnchorPoint = (tooltipConfig.anchorPoint as Point?)!!
        this.mListener = tooltipConfig.listener as ShellJobResult?
        this.mIsCancelable = tooltipConfig.cancelable
        this.mIsDismissible = true
        val obj2 = tooltipConfig.editText as EditText?
        if (obj2 != null) {
            // The edit text is held weakly, so the tooltip does not keep it reachable.
            this.mEditTextRef = WeakReference(obj2)
            this.mHasEditText = true
        }
        this.mRoundBox = ArrowView(this.mContext, tooltipConfig)
        if (string != null) {
            val map = CacheHolder.cache
            val context = this.mContext
            var loaded: Typeface? = null
            // The typeface cache is shared, so lookup and insertion happen under its lock. A font
            // that fails to load is logged, is not cached and leaves typeface null, so each later
            // construction with that font name tries the load again.
            synchronized(map) {
                val cached = map.get(string) as Typeface?
                if (cached == null) {
                    try {
                        val createFromAsset = Typeface.createFromAsset(context.assets, string)
                        map.put(string, createFromAsset)
                        loaded = createFromAsset
                    } catch (e: Exception) {
                        val os = arrayOfNulls<Any>(0)
                        Logger2.rootTree.log(
                            "Could not get typeface '" + string + "' because " + e.message,
                            *os
                        )
                    }
                } else {
                    loaded = cached
                }
            }
            this.typeface = loaded
        }
        this.mTempLocation = intArrayOf(0, 0)
    }

    fun removeCallbacks() {
        this.mHandler.removeCallbacks(this.mShow)
        this.mHandler.removeCallbacks(this.mHide)
    }

    fun setText(text: String?) {
        this.mText = text
        if (this.mIsShowing && this.mTooltipView != null) {
            val textView = this.mTextView
            var obj: CharSequence? = text
            // Any non-null text is parsed as HTML before display. The text is stored even while
            // hidden but reaches the view only while the tooltip is showing.
            if (text != null && (text as CharSequence?) !is Spannable) {
                obj = Html.fromHtml(text as String)
            }
            textView.text = obj
        }
    }

    /**
     * Adds a relative shift to the position's offsets, then places the content at contentPoint
     * plus offset and centres the pointer on arrowPoint plus offset. For example, arrowPoint.x 100
     * with offsetX 10 and a 20-pixel-wide pointer gives a pointer translationX of 100.
     */
    fun offsetBy(dx: Float, dy: Float) {
        if (this.mIsShowing && this.mTooltipView != null && this.mPosition != null) {
            Logger2.logDebug("offsetBy($dx, $dy)".toString())
            val position = this.mPosition!!
            position.offsetX += dx
            position.offsetY += dy
            this.mContentView.translationX = position.contentPoint.x + position.offsetX
            this.mContentView.translationY = this.mPosition!!.contentPoint.y + this.mPosition!!.offsetY
            val pointer = this.mPointerView
            if (pointer != null) {
                pointer.translationX =
                    this.mPosition!!.arrowPoint.x + this.mPosition!!.offsetX - pointer.measuredWidth / 2
                pointer.translationY =
                    this.mPosition!!.arrowPoint.y + this.mPosition!!.offsetY - pointer.measuredHeight / 2
            }
        }
    }

    fun hide() {
        Logger2.logDebug("hide".toString())
        // Acts only when a hide is pending. With an exit animation, dismissal waits until the
        // animation on the text view ends; otherwise the pending flag and the queued tasks are
        // cleared and the view is dismissed at once.
        if (this.mIsShowing && this.mIsShowing && this.mPendingHide) {
            val animation = this.mAnimationExit
            if (animation != 0) {
                val loadAnimation = AnimationUtils.loadAnimation(this.mContext, animation)
                val listener = AnimationEndListener()
                listener.onEnd = { dismiss() }
                loadAnimation.setAnimationListener(listener)
                loadAnimation.start()
                this.mTextView.clearAnimation()
                this.mTextView.startAnimation(loadAnimation)
            } else {
                this.mPendingHide = false
                removeCallbacks()
                dismiss()
            }
        }
    }

    /**
     * Unlike offsetBy, this replaces the offsets with absolute values, so x 5 with contentPoint.x
     * 40 places the content at 45 whatever earlier offsets were.
     */
    fun moveTo(x: Float, y: Float) {
        if (this.mIsShowing && this.mTooltipView != null && this.mPosition != null) {
            Logger2.logDebug("offsetTo($x, $y)".toString())
            val position = this.mPosition!!
            position.offsetX = x
            position.offsetY = y
            this.mContentView.translationX = position.contentPoint.x + x
            this.mContentView.translationY = this.mPosition!!.contentPoint.y + this.mPosition!!.offsetY
            val pointer = this.mPointerView
            if (pointer != null) {
                pointer.translationX =
                    this.mPosition!!.arrowPoint.x + this.mPosition!!.offsetX - pointer.measuredWidth / 2
                pointer.translationY =
                    this.mPosition!!.arrowPoint.y + this.mPosition!!.offsetY - pointer.measuredHeight / 2
            }
        }
    }

    /**
     * Guarded by the showing flag and the view, so a second call does nothing. Queued show and
     * hide tasks are cancelled before the view is removed from the window manager, and then the
     * showing and pending-hide flags are reset.
     */
    fun dismiss() {
        if (this.mIsShowing && this.mTooltipView != null) {
            val weakReference = this.mEditTextRef
            if (weakReference != null) {
                val editText = weakReference.get()
            }
            removeCallbacks()
            this.mWindowManager.removeView(this.mTooltipView)
            Logger2.logInfo("dismiss: " + this.mTooltipView)
            this.mTooltipView = null
            this.mIsShowing = false
            this.mPendingHide = false
        }
    }
}
