package br.com.talrezo.pgweblib.entidades;

import android.graphics.Bitmap;

/**
 * Receipt images of the last transaction. receipts tells which of the two bitmaps are present.
 */
public class GraphicReceipts {

	private Bitmap merchantReceipt;
	private Bitmap cardholderReceipt;
	private Receipts receipts = Receipts.NONE;

	public Bitmap getMerchantReceipt() {
		return merchantReceipt;
	}

	public void setMerchantReceipt(Bitmap merchantReceipt) {
		this.merchantReceipt = merchantReceipt;
	}

	public Bitmap getCardholderReceipt() {
		return cardholderReceipt;
	}

	public void setCardholderReceipt(Bitmap cardholderReceipt) {
		this.cardholderReceipt = cardholderReceipt;
	}

	public Receipts getReceipts() {
		return receipts;
	}

	public void setReceipts(Receipts receipts) {
		this.receipts = receipts;
	}

	/**
	 * The ordinals are summed by the library side, so MERCHANT + CARDHOLDER must equal
	 * MERCHANT_AND_CARDHOLDER: keep this order.
	 */
	public enum Receipts {
		NONE, MERCHANT, CARDHOLDER, MERCHANT_AND_CARDHOLDER
	}
}
