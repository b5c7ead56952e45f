/*
 * Lists the quotes for one document name in the second RecyclerView layout and copies a quote to
 * the clipboard when its copy button is tapped. initBaseView reads the name and security value
 * from the arguments, builds the ClipboardHelper and attaches an OfficialDocAdapter over an empty
 * list. It then swaps in the list from QuoteBanner.getQuotes(docName) through setItems.
 */
package app.quotes;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.raldator.educationofficialdoc.ui.R;
import com.raldator.zh.bafenyilib.base.BFYBaseFragment;

import clipboard.ClipboardHelper;

import java.util.ArrayList;
import java.util.List;

public class SecondOfficialDocFragment extends BFYBaseFragment {

    public RecyclerView recyclerView;
    public OfficialDocAdapter adapter;
    public ClipboardHelper clipboardHelper;
    public String docName = "", securityValue = "";
    public List<String> docList = new ArrayList<>();

    public void scrollToTop() {
        if (!isAdded()) return;
        recyclerView.scrollToPosition(0);
    }

    @Override
    public int getBaseLayoutId() {
        return R.layout.fragment_education_official_doc2;
    }

    @Override
    public void initBaseView(Bundle bundle) {
        // The RecyclerView is looked up through the activity, not through this fragment's own
        // view.
        recyclerView = requireActivity().findViewById(R.id.rv_edu_official_doc2);
        // Without arguments, both strings stay empty. With arguments but a missing key,
        // Bundle.getString gives null.
        if (getArguments() != null) {
            docName = getArguments().getString("name");
            securityValue = getArguments().getString("security");
        }
        clipboardHelper = new ClipboardHelper(requireActivity(), securityValue);
        if (isAdded()) {
            adapter = new OfficialDocAdapter(requireContext(), docList, new SecondFragmentCopyListener(this));
            recyclerView.setAdapter(adapter);
        }
        docList = QuoteBanner.getQuotes(docName);
        // Logs the name that was looked up and how many quotes came back.
        Log.e("asfsafas","name="+docName);
        Log.e("asfsafas","size="+docList.size());
        adapter.setItems(docList);
    }


}
