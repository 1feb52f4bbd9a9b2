/*
 * A Gson TypeToken subclass whose getType yields List<WithdrawRecordBean>, so fromJson builds a
 * list of beans. The model reference is only stored.
 */
package com.vallenix.news.withdraw;

import com.vallenix.news.bean.WithdrawRecordBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class WithdrawRecordTypeToken extends TypeToken<List<WithdrawRecordBean>> {

  final WithdrawRecordModel model;

  WithdrawRecordTypeToken(WithdrawRecordModel model) {
    this.model = model;
  }
}
