/*
 * Handles login through the AlibcLogin screen, posts the session's user info to the server and can
 * then pull the full user record back. The flow is login, then uploadInfo, then saveUser and, if
 * synInfo is set, synUserInfo, with each step running only after the previous one succeeds. The
 * logged-in user is held in App.getInstance().user, which these steps set and logout clears.
 */
package com.calvomex.aitao.presenter;

import android.text.TextUtils;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.calvomex.aitao.bean.User;
import com.calvomex.aitao.net.NetService;
import com.calvomex.aitao.response.CustomResponse;
import com.calvomex.aitao.ui.App;
import com.calvomex.aitao.utils.Cache;
import com.calvomex.aitao.utils.ToastUtils;
import com.calvomex.aitao.view.IUserView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserPresenter {
	private IUserView mView;
	
	public UserPresenter(IUserView view) {
		mView = view;
	}
	
	public void login() {
		// Same as login(true), so the full user record is synced after the upload.
		login(true);
	}
	
	public void login(final boolean synInfo) {
		User user = App.getInstance().user;
		// The login screen shows only when there is no user or the user lacks a recommend code;
		// otherwise the call does nothing.
		if (user == null || TextUtils.isEmpty(user.recommendCode)) {
			AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
				@Override
				public void onSuccess(int i) {
					Session session = AlibcLogin.getInstance().getSession();
					mView.loginResult(session.nick, session.avatarUrl);
					
					User user = new User();
					user.name = session.nick;
					user.uid = session.openId;
					user.profileUrl = session.avatarUrl;
					// The session ids are written to Cache and App before the upload, so they stay
					// set even if the upload fails.
					Cache.put("uid", user.uid);
					Cache.put("name", user.name);
					Cache.put("profile", user.profileUrl);
					App.getInstance().uid = user.uid;
					
					uploadInfo(user, synInfo);
					
					ToastUtils.toast("登录成功");
				}

				@Override
				public void onFailure(int i, String s) {
					ToastUtils.toast("登录失败");
				}
			});
		}
	}
	
	public void synUserInfo(String uid) {
		NetService.getInstance().getBaseService()
			.synUserInfo(uid)
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Action1<com.calvomex.aitao.bean.Response<User>>() {
				@Override
				public void call(com.calvomex.aitao.bean.Response<User> response) {
					// Replaces the in-memory user with the server's record. A failure is only
					// printed, so onResult is not called.
					App.getInstance().user = response.items;
					mView.onResult();
				}
			}, new Action1<Throwable>() {
				@Override
				public void call(Throwable throwable) {
					throwable.printStackTrace();
				}
			});
	}
	
	public void logout() {
		// Clears only the in-memory user; the values written to Cache during login stay.
		App.getInstance().user = null;
		mView.logout();
		ToastUtils.toast("退出成功");
	}
	
	private void saveUser(User user) {
		App.getInstance().user = user;
	}
	
	// Escapes backslashes and quotes so a value stays inside its JSON string
	private static String escapeJson(String value) {
		return value == null ? null : value.replace("\\", "\\\\").replace("\"", "\\\"");
	}
	
	private void uploadInfo(final User user, final boolean synInfo) {
		// Builds the body by hand as {"uid":…,"data":{"name":…,"profileUrl":…}}. For example, a
		// name a"b is written as "a\"b" after escapeJson.
		StringBuilder builder = new StringBuilder();
		builder.append("{");
			builder.append("\"uid\":\"").append(escapeJson(user.uid)).append("\",");
			
			builder.append("\"data\":");
			builder.append("{");
				builder.append("\"name\":\"").append(escapeJson(user.name)).append("\",");
				builder.append("\"profileUrl\":\"").append(escapeJson(user.profileUrl)).append("\"");
			builder.append("}");
		builder.append("}");
		NetService.getInstance().getCodeNetService()
			.updateUserInfo(builder.toString())
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Subscriber<CustomResponse>() {
				@Override
				public void onCompleted() {
				}

				@Override
				public void onError(Throwable e) {
					e.printStackTrace();
					ToastUtils.toast("同步用户信息失败");
				}

				@Override
				public void onNext(CustomResponse customResponse) {
					// Only code 200 stores the user and refreshes the view; other codes are
					// dropped with no message.
					if (customResponse.code == 200) {
						saveUser(user);
						mView.loginResult(user.name, user.profileUrl);
						if (synInfo) {
							synUserInfo(user.uid);
						}
					}
				}
			});
	}
}
