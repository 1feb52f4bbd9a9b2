/*
 * TypeToken subclass that captures the generic type List<BaseItemBean>, letting Gson in
 * InviteRecordLoader deserialize a JSON array into that list type.
 */
package com.vallenix.news.inviteRecord;

import com.vallenix.news.bean.BaseItemBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BaseItemListToken extends TypeToken<List<BaseItemBean>> {
    final InviteRecordLoader loader;

    BaseItemListToken(InviteRecordLoader loader) {
        this.loader = loader;
    }
}
