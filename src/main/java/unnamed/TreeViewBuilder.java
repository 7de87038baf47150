/*
 * Builds one inflated row view for each TreeNode below the root and stores it on the node.
 * buildItems walks the root's children and buildChildren recurses depth-first, so a parent is
 * bound before its children and the root itself gets no view. Each row is bound through
 * AccessibilityUtils.bindActionView with the node's data as an Action and the builder's root.
 */
package unnamed;

import eu.galsano.ubktouch.R;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.syvetor.model.Action;

import java.util.ArrayList;

public abstract class TreeViewBuilder {
   public final View badPlaceholder;
   public final Context context;
   public final View placeholder;
   public final TreeNode root;

   public TreeViewBuilder(Context context, TreeNode root) {
      this.root = root;
      this.context = context;
      this.placeholder = View.inflate(context, R.layout.tree_view_item_placeholder, null);
      this.badPlaceholder = View.inflate(context, R.layout.tree_view_item_bad_placeholder, null);
   }

   public final void buildChildren(TreeNode parent) {
      ArrayList children = parent.children;

      for(int i = 0; i < children.size(); ++i) {
         ((TreeNode)children.get(i)).children.size();
         TreeNode node = (TreeNode)children.get(i);
         TreeNode boundNode = (TreeNode)children.get(i);
         // The node's data must be an Action or null for the cast at bindActionView; the node's
         // update() then runs before its row is inflated.
         Object action = ((TreeNode)children.get(i)).data;
         ((TreeNode)children.get(i)).update();
         // The instance must be a ContextPresenter, or this cast throws ClassCastException.
         TreeViewBuilder builder = (ContextPresenter)this;
         Context context = this.context;
         View view = View.inflate(context, R.layout.tree_view_item_b, null);
         view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
         AccessibilityUtils.bindActionView(context, view, boundNode, (Action)action, builder.root);
         node.view = view;
         // Recursion stops at nodes with an empty children list, so the call depth matches the
         // tree depth.
         this.buildChildren((TreeNode)children.get(i));
      }

   }

   public final void buildItems() {
      ArrayList children = this.root.children;

      for(int i = 0; i < children.size(); ++i) {
         ((TreeNode)children.get(i)).children.size();
         TreeNode node = (TreeNode)children.get(i);
         TreeNode boundNode = (TreeNode)children.get(i);
         Object action = ((TreeNode)children.get(i)).data;
         ((TreeNode)children.get(i)).update();
         TreeViewBuilder builder = (ContextPresenter)this;
         Context context = this.context;
         View view = View.inflate(context, R.layout.tree_view_item_b, null);
         view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
         AccessibilityUtils.bindActionView(context, view, boundNode, (Action)action, builder.root);
         node.view = view;
         this.buildChildren((TreeNode)children.get(i));
      }

   }
}
