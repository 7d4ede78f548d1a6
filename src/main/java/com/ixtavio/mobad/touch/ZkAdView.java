/*
 * Wraps a View created by ZkViewSDK and forwards each call to the SDK singleton together with that
 * view. Title, description and action changes each go through updateView with a new map holding
 * just that one key. Every method first checks that the view is not null, logging and returning if
 * it is, and then catches exceptions from the SDK and logs them instead of passing them to the
 * caller.
 */
package com.ixtavio.mobad.touch;

import android.content.Context;
import android.view.View;

import com.ixtavio.cmn.an.log.Logger;
import com.wrapper_oaction.ZkViewSDK;

import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * Forwards updates and playback control of a created ad view to ZkViewSDK.
 */
public class ZkAdView implements AdView {
    private View view;
    private Context context;
    public ZkAdView(Context context, View view){
            this.view = view;
        this.context = context;
    }

    /**
     * Guard shared by every forwarding method; a null view is logged and reported as false.
     */
    private boolean isViewValid(){
        if(null == view){
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
        return true;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setTitle(String title) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        if (!isViewValid()){
            return;
        }
        try {
            // A fresh map per call, so this update carries no keys from the loader's params.
            HashMap<ZkViewSDK.KEY, Object> params = new HashMap<>();
            params.put(ZkViewSDK.KEY.KEY_AD_TITLE,title);
            ZkViewSDK.getInstance().updateView(view, params);
        }catch (Exception e){
            // Logs the rejected title, but the exception itself is not handed to the logger.
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("")+title);
        }
    }

    @Override
    public void setMuted(boolean isMuted) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        if (!isViewValid()){
            return;
        }
        try {
            // Mute state goes straight to the SDK; nothing is stored here.
            ZkViewSDK.getInstance().setMute(view,isMuted);
        }catch (Exception e){
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("")+isMuted);
        }
    }

    @Override
    public void play() {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        if (!isViewValid()){
            return;
        }
        try {
            ZkViewSDK.getInstance().play(view);
        }catch (Exception e){
            // Playback failures log the view rather than an argument.
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("")+view);
        }
    }

    @Override
    public void setDesc(String desc) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        if (!isViewValid()){
            return;
        }
        try {
            HashMap<ZkViewSDK.KEY, Object> params = new HashMap<>();
            // Same single-key update path as setTitle, here for the description.
            params.put(ZkViewSDK.KEY.KEY_AD_DESC,desc);
            ZkViewSDK.getInstance().updateView(view, params);
        }catch (Exception e){
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("")+desc);
        }
    }

    @Override
    public void pause() {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        if (!isViewValid()){
            return;
        }
        try {
            ZkViewSDK.getInstance().pause(view);
        }catch (Exception e){
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("")+view);
        }
    }


    @Override
    public void setAction(String action) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        if (!isViewValid()){
            return;
        }
        try {
            HashMap<ZkViewSDK.KEY, Object> params = new HashMap<>();
            // Same single-key update path, here for the action text.
            params.put(ZkViewSDK.KEY.KEY_AD_ACTION,action);
            ZkViewSDK.getInstance().updateView(view, params);
        }catch (Exception e){
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("")+action);
        }
    }

    /**
     * The view field is not cleared after the SDK destroy call, so isViewValid still passes on
     * later calls.
     */
    @Override
    public void destroy() {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        if (!isViewValid()){
            return;
        }
        try {
            ZkViewSDK.getInstance().destroy(view);
        }catch (Exception e){
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("")+view);
        }
    }
}
