/*
 * Subclassing TypeToken keeps List<MsgBean> available at runtime, so Gson in MsgLoader can build a
 * typed list.
 */
package com.vallenix.news.msg;

import com.vallenix.news.bean.MsgBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class MsgListTypeToken extends TypeToken<List<MsgBean>> {

    final MsgLoader loader;

    MsgListTypeToken(MsgLoader loader) {
        this.loader = loader;
    }

}
