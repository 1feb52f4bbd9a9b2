/*
 * Search screen that loads a search model in the background, shows its suggested words in a
 * two-column grid and opens a web view for a typed or tapped keyword. SearchPresenter's task
 * stores the model in presenter.loader.model. The result handler then calls showSearchWords
 * together with the base class's success or error state. Both search paths build the URL from the
 * model's searchUrlPrefix followed by the URL-encoded keyword.
 */
package com.vallenix.news.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.news.R;
import com.vallenix.news.webview.SearchResultWebView;
import com.example.ace.common.base.BaseActivity;
import com.example.ace.common.util.StringUtils;
import com.example.ace.common.util.ToastUtil;

import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener{

    SearchPresenter presenter;
    /**
     * SearchWordsAdapter reads this directly. It stays null until the first successful load, and
     * while it is null the grid is empty.
     */
    List<String> words;
    @BindView(R.id.layout_success)
    View layout_success;
    @BindView(R.id.et_search_word)
    EditText et_search_word;
    @BindView(R.id.rv_search_words) RecyclerView rv_search_words;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Registers the retry button of the error layout, which reloads the model.
        findViewById(R.id.fail_btn).setOnClickListener(this);

        rv_search_words.setLayoutManager(new GridLayoutManager(this, 2));
        SearchWordsAdapter adapter = new SearchWordsAdapter(this);
        rv_search_words.setAdapter(adapter);
        presenter = new SearchPresenter(this);
        presenter.loadSearchWords();
        // The loading state is shown right after the task is submitted, and the result handler
        // replaces it.
        showLoading();
    }

    public static void start(Context context){
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_head_left:
                finish();
                break;
            case R.id.btn_search:
                if(StringUtils.isEmpty(getSearchKeyword())){
                    ToastUtil.show("请输入搜索关键字");
                }else if(presenter.loader.model == null){
                    // The prefix comes from the loaded model; before it has loaded, it is loaded again.
                    presenter.loadSearchWords();
                }else{
                    // For the keyword "a b", Uri.encode yields "a%20b", which is appended to the
                    // prefix.
                    SearchResultWebView.start(this, presenter.loader.model.searchUrlPrefix + Uri.encode(getSearchKeyword()));
                    clearSearchInput();
                }
                break;
            case R.id.fail_btn:
                presenter.loadSearchWords();
                break;
        }
    }

    public void showSearchWords(List<String> words){
        this.words = words;
        // Refreshes the whole list; the adapter reads words again on each bind.
        rv_search_words.getAdapter().notifyDataSetChanged();
    }

    public String getSearchKeyword(){
        return et_search_word.getText().toString();
    }

    public void clearSearchInput(){
        et_search_word.setText("");
    }

    /**
     * The class is inner (non-static) so clicks can reach presenter, and the adapter creates it
     * through activity.new. Holders exist only after words were shown, which happens only after a
     * successful model load, so model is set whenever onClick runs.
     */
    class SearchWordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView wordView;
        String keyword;

        public SearchWordViewHolder(View itemView) {
            super(itemView);
            wordView = (TextView) itemView.findViewById(R.id.tv_search_word);
            itemView.setOnClickListener(this);
        }

        public void bind(String word){
            keyword = word;
            wordView.setText(keyword);
        }

        @Override
        public void onClick(View v) {
            // The stored keyword is appended to the prefix URL-encoded.
            SearchResultWebView.start(SearchActivity.this, presenter.loader.model.searchUrlPrefix + Uri.encode(keyword));
        }
    }

    /**
     * These override BaseActivity hooks, supplying the progress bar, the content layout and the
     * error layout as the loading, success and error views.
     */
    @Override
    public View getLoadingView() {
        return findViewById(R.id.pb);
    }

    @Override
    public View getSuccessView() {
        return layout_success;
    }

    @Override
    public View getErrorView() {
        return findViewById(R.id.layout_error);
    }
}
