package com.ixtavio.mobad.preload;

import com.ixtavio.mobad.ad.ListBidAd;

import java.util.HashMap;
import java.util.List;

/** Auction listener of a group of positions that collects each channel's list of ads, by channel id. */
public abstract class GroupListBidListener<T extends ListBidAd> implements BidListener {
    public final HashMap<Integer, List<T>> results = new HashMap<>();
}
