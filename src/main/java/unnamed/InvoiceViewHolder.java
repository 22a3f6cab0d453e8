/*
 * Holds the views of one invoice row: a navigation label, a question icon, a toggle, the invoice
 * value and a reminder text. The constructor looks each view up once by id from the item view, and
 * binding code reaches them through the getters without searching again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public final class InvoiceViewHolder extends RecyclerView.ViewHolder {
   public final TextViewEx navigationInvoice;
   public final ImageView imageQuestion;
   public final ToggleButton toggle;
   public final TextViewEx invoiceValue;
   public final TextViewEx remindInvoice;

   public final TextViewEx getNavigationInvoice() {
      return this.navigationInvoice;
   }

   public final ImageView getImageQuestion() {
      return this.imageQuestion;
   }

   public final ToggleButton getToggle() {
      return this.toggle;
   }

   public final TextViewEx getInvoiceValue() {
      return this.invoiceValue;
   }

   public final TextViewEx getRemindInvoice() {
      return this.remindInvoice;
   }

   public InvoiceViewHolder(View itemView) {
      super(itemView);
      // Each cast assumes the view with that id has the matching type, or a ClassCastException is
      // thrown; an id missing from the layout leaves its field null.
      this.toggle = (ToggleButton)itemView.findViewById(R.id.toggle);
      this.imageQuestion = (ImageView)itemView.findViewById(R.id.img_question);
      this.invoiceValue = (TextViewEx)itemView.findViewById(R.id.tvInvoiceValue);
      this.remindInvoice = (TextViewEx)itemView.findViewById(R.id.tv_remind_invoice);
      this.navigationInvoice = (TextViewEx)itemView.findViewById(R.id.navigation_invoice_screen);
   }
}
