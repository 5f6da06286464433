/*
 * Binds the eight view fields of ChangeBankUploadImgFragment from its layout and routes clicks on
 * five of them to fragment methods of the same name. inject looks up each required view by id
 * through the Finder, casts it into the target field, and for the clickable ones installs a
 * listener that forwards the click to the target. reset sets all eight fields back to null.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class ChangeBankUploadImgFragment$$ViewInjector<T extends ChangeBankUploadImgFragment>
		implements ButterKnife.Injector<T>
{
	/**
	 * Runs once per layout; the fragment's fields are package-private so this class, in the same
	 * package, can assign them directly.
	 */
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		// The description names both the field and the handler method, so if the id is missing
		// from the layout the resulting error points at both.
		view = finder.findRequiredView(source, R.id.iv_bank_identity, "field 'ivBankIdentity' and method 'ivBankIdentity'");
		target.ivBankIdentity = finder.castView(view, R.id.iv_bank_identity, "field 'ivBankIdentity'");
		// DebouncingOnClickListener drops a second click that arrives before the first has been
		// handled, so a quick double tap calls the fragment method once.
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(
							View view)
					{
						target.ivBankIdentity(view);
					}
				});
		view = finder.findRequiredView(source, R.id.iv_identity_people, "field 'ivIdentityPeople' and method 'ivIdentityPeople'");
		target.ivIdentityPeople = finder.castView(view, R.id.iv_identity_people, "field 'ivIdentityPeople'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(
							View view)
					{
						target.ivIdentityPeople(view);
					}
				});
		// These two views get no click handler, so the lookup and cast are done in one expression
		// without keeping the local view.
		target.ivChangeCard = finder.castView(finder.findRequiredView(source, R.id.iv_change_card, "field 'ivChangeCard'"), R.id.iv_change_card, "field 'ivChangeCard'");
		target.ivChangePeople = finder.castView(finder.findRequiredView(source, R.id.iv_change_people, "field 'ivChangePeople'"), R.id.iv_change_people, "field 'ivChangePeople'");
		view = finder.findRequiredView(source, R.id.tv_bank_identity_add, "field 'tvBankIdentityAdd' and method 'tvBankIdentityAdd'");
		target.tvBankIdentityAdd = finder.castView(view, R.id.tv_bank_identity_add, "field 'tvBankIdentityAdd'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(
							View view)
					{
						target.tvBankIdentityAdd(view);
					}
				});
		view = finder.findRequiredView(source, R.id.tv_identity_people_add, "field 'tvIdentityPeopleAdd' and method 'tvIdentityPeopleAdd'");
		target.tvIdentityPeopleAdd = finder.castView(view, R.id.tv_identity_people_add, "field 'tvIdentityPeopleAdd'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(
							View view)
					{
						target.tvIdentityPeopleAdd(view);
					}
				});
		view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'tvCommit'");
		target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(
							View view)
					{
						target.tvCommit(view);
					}
				});
		target.tvUpdateBank = finder.castView(finder.findRequiredView(source, R.id.tv_update_bank, "field 'tvUpdateBank'"), R.id.tv_update_bank, "field 'tvUpdateBank'");
	}

	/**
	 * Clears every injected reference; any fragment code touching these fields after reset will
	 * see null.
	 */
	@Override
	public void reset(T target)
	{
		target.ivBankIdentity = null;
		target.ivIdentityPeople = null;
		target.ivChangeCard = null;
		target.ivChangePeople = null;
		target.tvBankIdentityAdd = null;
		target.tvIdentityPeopleAdd = null;
		target.tvCommit = null;
		target.tvUpdateBank = null;
	}
}
