/*
 * Immutable order data a pay call receives: the goods id, a goods description and the SDK bill
 * number, all set once in the constructor.
 */
package com.oblelio.fusionsdk.entity;

public class FsOrderInfo {
	private String goodsId;
	private String goodsDesc;
	private String fsBillNo;

	public FsOrderInfo(String goodsId, String goodsDesc, String fsBillNo) {
		this.goodsId = goodsId;
		this.goodsDesc = goodsDesc;
		this.fsBillNo = fsBillNo;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public String getGoodsDesc() {
		return goodsDesc;
	}

	public String getFsBillNo() {
		return fsBillNo;
	}
}
