/*
 * Keeps per-product spec choices in Hawk under the product id as a string key, so a null id
 * becomes "null". Each value is a HashMap from spec key to SaveSpecBean. Every write reads the
 * whole map, or a new empty one when none is stored, changes one entry and puts the whole map
 * back. Reads return null when the product or the key is absent.
 */
package com.telbetix.yichen.utils;

import com.orhanobut.hawk.Hawk;
import com.telbetix.yichen.bean.home.SaveSpecBean;

import java.util.HashMap;

public class HawkUtil {
    //保存规格尺码 自定义的值
    public  static void  saveSpecSize(Long productId,String key,String attrValue){
        SaveSpecBean bean=null;
       HashMap<String,SaveSpecBean> specBeans = Hawk.get(String.valueOf(productId), new HashMap<>());
        try {
            bean=specBeans.get(key);
        }catch (Exception e){
            bean=new SaveSpecBean(attrValue);
            specBeans.put(key,bean);
            Hawk.put(String.valueOf(productId),specBeans);
            return;
        }
        // An existing bean keeps its other fields and only gets the new attrValue, while a missing
        // key gets a new bean.
        if (bean==null){
            bean=new SaveSpecBean(attrValue);
        }else {
            bean.setAttrValue(attrValue);
        }
        specBeans.put(key,bean);
        Hawk.put(String.valueOf(productId),specBeans);
    }
    public  static void  saveSpec(Long productId,String key,SaveSpecBean bean){
        HashMap<String,SaveSpecBean> specBeans = Hawk.get(String.valueOf(productId), new HashMap<>());
        specBeans.put(key,bean);
        Hawk.put(String.valueOf(productId),specBeans);
    }
    public  static SaveSpecBean getSpec(Long productId,String key){
        SaveSpecBean bean=null;
        try {
            HashMap<String,SaveSpecBean> specBeans = Hawk.get(String.valueOf(productId), new HashMap<>());
             bean = specBeans.get(key);
        }catch (Exception e){

        }

        return bean;
    }
    public  static boolean containsSpec(Long productId){
      return    Hawk.contains(String.valueOf(productId));
    }
    /**
     * Drops the whole map for the product, with every spec key in it.
     */
    public  static void removeSpec(Long productId){
       Hawk.delete(String.valueOf(productId));
    }
    /**
     * Deletes every Hawk entry, not only these spec maps.
     */
    public  static void clear(){
        Hawk.deleteAll();
    }
}
