/*
 * Describes an authentication request: an optional account, a base scope set, per-API scope
 * buckets, two package names and a resolution mode, built through Builder or the public
 * constructor. The constructor treats null scopes or a null map as empty, wraps the base scopes
 * read-only, and computes allScopes once as the union of the base scopes and every bucket's
 * scopes. getScopesFor merges the base set with one API's bucket on each call. authUserId is the
 * only field that can change after construction.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public final class AuthRequest
{
  private final Set<Scope> scopes;
  private final Account account;
  private final Set<Scope> allScopes;
  private final support.instance.instance.instance.options.ResolutionMode resolutionMode;
  private final String callingPackageName;
  private final Map<com.google.android.gms.common.api.Api<?>, ScopeBucket> apiOptions;
  private final String realClientPackageName;
  private Integer authUserId;
  
  public AuthRequest(Account paramAccount, Set<Scope> paramSet, Map<com.google.android.gms.common.api.Api<?>, ScopeBucket> paramMap, int paramInt, View paramView, String paramString1, String paramString2, support.instance.instance.instance.options.ResolutionMode paramResolutionMode, boolean paramBoolean)
  {
    account = paramAccount;
    // unmodifiableSet is a view over the caller's set, not a copy, so later changes to that set
    // show through getScopes.
    scopes = (paramSet == null ? Collections.emptySet() : Collections.unmodifiableSet(paramSet));
    // The map is kept as passed. Buckets added to it later reach getScopesFor but not allScopes,
    // which is fixed below.
    apiOptions = (paramMap == null ? Collections.emptyMap() : paramMap);
    realClientPackageName = paramString1;
    callingPackageName = paramString2;
    resolutionMode = paramResolutionMode;
    HashSet localHashSet = new HashSet(scopes);
    Iterator localIterator = apiOptions.values().iterator();
    // Every bucket must hold a non-null scopes set, because addAll throws on a null collection.
    while (localIterator.hasNext())
    {
      ScopeBucket localScopeBucket = (ScopeBucket)localIterator.next();
      localHashSet.addAll(localScopeBucket.scopes);
    }
    allScopes = Collections.unmodifiableSet(localHashSet);
  }
  
  @Nullable
  public final String getRealClientPackageName()
  {
    return realClientPackageName;
  }
  
  public final Set<Scope> getScopes()
  {
    return scopes;
  }
  
  @Nullable
  public final Integer getAuthUserId()
  {
    return authUserId;
  }
  
  public final Account getAccountOrDefault()
  {
    if (account != null) {
      return account;
    }
    // With no account, each call returns a new account of type com.google named <<default
    // account>>, so this method never returns null.
    return new Account("<<default account>>", "com.google");
  }
  
  public final Set<Scope> getAllScopes()
  {
    return allScopes;
  }
  
  public final void setAuthUserId(Integer paramInteger)
  {
    authUserId = paramInteger;
  }
  
  @Nullable
  public final Account getAccount()
  {
    return account;
  }
  
  @Nullable
  public final support.instance.instance.instance.options.ResolutionMode getResolutionMode()
  {
    return resolutionMode;
  }
  
  @Deprecated
  @Nullable
  public final String getAccountName() {
    return account != null ? account.name : null;
  }
  
  @Nullable
  public final String getCallingPackageName()
  {
    return callingPackageName;
  }
  
  public final Set<Scope> getScopesFor(com.google.android.gms.common.api.Api<?> paramApi)
  {
    // A missing or empty bucket returns the shared read-only base set itself; otherwise a new
    // mutable HashSet comes back. For example, base {a} and bucket {b} give a new set {a, b}.
    ScopeBucket localScopeBucket = (ScopeBucket)apiOptions.get(paramApi);
    if ((localScopeBucket == null) || (localScopeBucket.scopes.isEmpty())) {
      return scopes;
    }
    HashSet localHashSet = new HashSet(scopes);
    localHashSet.addAll(localScopeBucket.scopes);
    return localHashSet;
  }
  
  /**
   * Holds the scopes that one API adds on top of the base set. The constructor and getScopesFor
   * both read its public, mutable field.
   */
  public static final class ScopeBucket
  {
    public Set<Scope> scopes;
  }
  
  /**
   * Collects request fields for the AuthRequest constructor. Fields that are never set stay null,
   * while the resolution mode defaults to DEFAULT and flags default to 0.
   */
  public static final class Builder
  {
    private Account account;
    private androidx.collection.ArraySet<Scope> scopes;
    private String realClientPackageName;
    private String callingPackageName;
    private boolean forceResolve;
    private support.instance.instance.instance.options.ResolutionMode resolutionMode = support.instance.instance.instance.options.ResolutionMode.DEFAULT;
    
    private int flags = 0;
    
    private View view;
    
    private Map<com.google.android.gms.common.api.Api<?>, AuthRequest.ScopeBucket> apiOptions;
    
    public final Builder setAccount(Account paramAccount)
    {
      account = paramAccount;
      return this;
    }
    
    public final Builder setCallingPackageName(String paramString)
    {
      callingPackageName = paramString;
      return this;
    }
    
    public final Builder addScopes(Collection<Scope> paramCollection) {
      // The set is created lazily, so building without any addScopes call passes null, which the
      // constructor turns into an empty set. Because it is a set, duplicates across calls
      // collapse.
      if (scopes == null) {
        scopes = new androidx.collection.ArraySet();
      }
      scopes.addAll(paramCollection);
      return this;
    }
    
    public final AuthRequest build() {
      // apiOptions, flags, view and forceResolve have no setters here, so this call always passes
      // null, 0, null and false for them.
      return new AuthRequest(account, scopes, apiOptions, flags, view, realClientPackageName, callingPackageName, resolutionMode, forceResolve);
    }
    
    public final Builder setRealClientPackageName(String paramString)
    {
      realClientPackageName = paramString;
      return this;
    }
  }
}
