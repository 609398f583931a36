/*
 * Shows the user's message threads in a pull-to-refresh list and opens any thread as a chat inside
 * an AlertDialog. Every network call goes through isOffline, which either alerts and stops the
 * refresh spinner or shows the progress bar, and every callback after it dismisses the bar. The
 * thread list lives in modelList and is refreshed on load and on pull; a delete removes one row
 * locally. The chat dialog uses the chatAdapter, chatList and chatMessages fields, which openChat
 * resets for each thread and which the chat load and send callbacks then update. A send appends
 * the message the server returns instead of reloading the whole chat.
 */
package com.calralix.professional.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.adapter.ChatAdapter;
import com.calralix.professional.adapter.MessageAdapter;
import com.calralix.professional.model.DefaultResponse;
import com.calralix.professional.model.MessageSent;
import com.calralix.professional.model.Messages;
import com.calralix.professional.model.MessagesChat;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Messages" from the drawer: the threads of getMessages in MessageAdapter (swipe to delete,
 * after a confirmation, with deleteMessages). A tap opens the thread in a chat dialog
 * (ChatAdapter over getMessageChat) with a text box that sends through sendChatMessage.
 * Argument "text" is the drawer title.
 */
public class MessageFragment extends BaseFragment {

    private Context mContext;
    private TextView tvNoRecord;
    private SwipeRefreshLayout swipeContainer;
    private MessageAdapter mAdapter;
    /**
     * Same list object the adapter was built with. Loads clear and refill it and a delete removes
     * from it, each followed by updateList.
     */
    private final ArrayList<Messages.MessageData> modelList = new ArrayList<>();

    /**
     * The chat fields are replaced each time a thread opens, so only the most recently opened
     * dialog's list and adapter receive updates from callbacks.
     */
    private ChatAdapter chatAdapter;
    private RecyclerView chatList;
    /**
     * Final and reused across threads. openChat clears it so one thread's messages never show in
     * another thread's dialog.
     */
    private final ArrayList<MessagesChat.MessageData> chatMessages = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        mContext = getActivity();
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        tvNoRecord = view.findViewById(R.id.tvNoRecord);
        swipeContainer = view.findViewById(R.id.swipeContainer);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MessageAdapter(mContext, modelList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.SetOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Messages.MessageData rowData) {
                openChat(rowData);
            }

            // Deletion happens only after the user confirms. Cancel passes a null listener, which
            // just closes the dialog.
            @Override
            public void onDelete(View v, int position, final Messages.MessageData rowData) {
                new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                        .setTitle(getString(R.string.app_name))
                        .setMessage(getString(R.string.delete_alert))
                        .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                apiCallDeleteMessage(rowData);
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), null)
                        .show();
            }
        });
        // A pull reloads the whole list. The spinner is stopped in both callbacks and in
        // isOffline's offline path, so it cannot stay spinning.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                apiCallGetMessages();
            }
        });
        // First load on view creation; later reloads come only from a pull to refresh.
        apiCallGetMessages();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. Without a "text" argument the action bar title falls back to
        // "Messages".
        String title = getArguments() != null ? getArguments().getString("text") : null;
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title != null ? title : "Messages");
    }

    /**
     * Returns true after alerting when offline. Otherwise it shows the progress bar as a side
     * effect, so a caller that gets false must enqueue a call whose callbacks dismiss it.
     */
    private boolean isOffline() {
        if (!Utils.isInternetAvailable(mContext)) {
            swipeContainer.setRefreshing(false);
            Utils.displayAlert(mContext, "No Internet connection!");
            return true;
        }
        showProgressBar();
        return false;
    }

    private void apiCallGetMessages() {
        if (isOffline())
            return;
        IDProp.apiClientListener.getMessages(mPreferenceManager.getUserToken()).enqueue(new Callback<Messages>() {
            @Override
            public void onResponse(Call<Messages> call, Response<Messages> response) {
                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                if (response.isSuccessful()) {
                    // Code 1 in the body is success. Other codes show the server's Message and
                    // keep the current rows.
                    if (response.body().Code == 1) {
                        modelList.clear();
                        // A missing data or messages field yields an empty list and shows the
                        // no-record text.
                        if (response.body().data != null && response.body().data.messages != null)
                            modelList.addAll(response.body().data.messages);
                        mAdapter.updateList(modelList);
                        tvNoRecord.setVisibility(modelList.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<Messages> call, Throwable t) {
                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    private void apiCallDeleteMessage(final Messages.MessageData rowData) {
        if (isOffline())
            return;
        // The thread's id and type identify what to delete, sent with Constants.DEVICE_TYPE just
        // as the chat load does.
        IDProp.apiClientListener.deleteMessages(mPreferenceManager.getUserToken(), rowData.id, rowData.type, Constants.DEVICE_TYPE).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        Utils.displayMessage(mContext, response.body().Message);
                        // Removes the row locally rather than reloading: remove(Object) drops the
                        // first element equal to rowData, then the adapter and the empty-state
                        // text are refreshed.
                        modelList.remove(rowData);
                        mAdapter.updateList(modelList);
                        tvNoRecord.setVisibility(modelList.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    private void openChat(final Messages.MessageData rowData) {
        // Inflated with a null parent because the AlertDialog supplies its own container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_message_chat, null);
        chatList = view.findViewById(R.id.recycle_view);
        final EditText inputMessage = view.findViewById(R.id.input_message);
        Button btnSend = view.findViewById(R.id.btnSend);
        // Cleared before the adapter is built so the dialog opens empty until apiCallGetChat fills
        // it.
        chatMessages.clear();
        chatAdapter = new ChatAdapter(mContext, chatMessages, rowData.name, rowData.image);
        chatList.setLayoutManager(new LinearLayoutManager(mContext));
        chatList.setAdapter(chatAdapter);
        // ChatAdapter calls its listener on every tap of a bubble; a tap does nothing here
        chatAdapter.SetOnItemClickListener(new ChatAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, MessagesChat.MessageData model) {
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input that is only whitespace counts as empty and is rejected with a
                // message.
                String text = inputMessage.getText().toString().trim();
                if (text.isEmpty()) {
                    Utils.displayMessage(mContext, "Enter Message");
                    return;
                }
                // The box is cleared only when online. Offline, the text stays for another try and
                // apiCallSendChatMessage shows the no-connection alert through isOffline.
                if (Utils.isInternetAvailable(mContext))
                    inputMessage.setText("");
                apiCallSendChatMessage(rowData, text);
            }
        });
        // There is no positive button, since sending happens through btnSend inside the view.
        // Cancel only closes the dialog.
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(rowData.name)
                .setView(view)
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
        // Called after show(), so the history loads while the dialog is already visible.
        apiCallGetChat(rowData);
    }

    private void apiCallGetChat(Messages.MessageData rowData) {
        if (isOffline())
            return;
        IDProp.apiClientListener.getMessageChat(mPreferenceManager.getUserToken(), rowData.id, rowData.type, Constants.DEVICE_TYPE).enqueue(new Callback<MessagesChat>() {
            @Override
            public void onResponse(Call<MessagesChat> call, Response<MessagesChat> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        MessagesChat.Data data = response.body().data;
                        chatMessages.clear();
                        if (data != null && data.messages != null)
                            chatMessages.addAll(data.messages);
                        // With data present, the adapter also receives the sender name and image
                        // from the response. Otherwise the cleared list is just redrawn.
                        if (data != null)
                            chatAdapter.updateList(chatMessages, data.sender_name, data.sender_image);
                        else
                            chatAdapter.notifyDataSetChanged();
                        // Moves to the newest message at the bottom after each load.
                        scrollChatToEnd();
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<MessagesChat> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    private void apiCallSendChatMessage(Messages.MessageData rowData, String text) {
        if (isOffline())
            return;
        // Both text fields are sent as request bodies with this media type.
        MediaType textType = MediaType.parse("multipart/form-data");
        // A null type becomes an empty string because RequestBody.create needs a non-null string.
        // Retrofit skips the null attachment part, so only the text and the type are sent.
        IDProp.apiClientListener.sendChatMessage(mPreferenceManager.getUserToken(), rowData.id,
                RequestBody.create(textType, text), RequestBody.create(textType, rowData.type == null ? "" : rowData.type),
                (MultipartBody.Part) null).enqueue(new Callback<MessageSent>() {
            @Override
            public void onResponse(Call<MessageSent> call, Response<MessageSent> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        // The server returns the stored message, which is appended instead of
                        // reloading the chat. A null data field leaves the chat as it was.
                        if (response.body().data != null) {
                            chatMessages.add(response.body().data);
                            chatAdapter.notifyDataSetChanged();
                            scrollChatToEnd();
                        }
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<MessageSent> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * The guard keeps scrollToPosition from getting -1 on an empty chat. With 5 messages it
     * scrolls to position 4.
     */
    private void scrollChatToEnd() {
        if (!chatMessages.isEmpty())
            chatList.scrollToPosition(chatMessages.size() - 1);
    }
}
