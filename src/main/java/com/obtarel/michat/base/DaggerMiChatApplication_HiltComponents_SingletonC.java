/*
 * Builds and holds the app's dependency-injection graph with Dagger Hilt: a single
 * application-level component owns six lazily created repositories and hands out builders for
 * nested components. Control runs top down. The singleton builds an activity-retained component,
 * that builds activity components, and activity components build fragment, view and view-model
 * components, while services get their own component straight from the singleton. Each nested
 * component keeps references to all of its ancestors, so view models built deep in the tree reach
 * the singleton's shared repositories and application context. View models are looked up by fully
 * qualified class name in a map whose providers build a fresh instance on each call, backed by
 * repositories that are created at most once per singleton.
 */
package com.obtarel.michat.base;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.obtarel.michat.audio.ui.AudioRecordActivity;
import com.obtarel.michat.audio.ui.AudioRecordChatActivity;
import com.obtarel.michat.dialog.GiftListDialog;
import com.obtarel.michat.dialog.LockDialog;
import com.obtarel.michat.dialog.PictureFeeDialog;
import com.obtarel.michat.model.data.DynamicRepository;
import com.obtarel.michat.model.data.HomeRepository;
import com.obtarel.michat.model.data.LoginRepository;
import com.obtarel.michat.model.data.MessageRepository;
import com.obtarel.michat.model.data.MineRepository;
import com.obtarel.michat.model.data.SystemRepository;
import com.obtarel.michat.model.data.bean.mine.InviteContentActivity;
import com.obtarel.michat.utils.txim.CallActivity;
import com.obtarel.michat.view.activity.AppFeedbackActivity;
import com.obtarel.michat.view.activity.AppStartPagerActivity;
import com.obtarel.michat.view.activity.ComplaintActivity;
import com.obtarel.michat.view.activity.HomeActivity;
import com.obtarel.michat.view.activity.HomeActivityBack;
import com.obtarel.michat.view.activity.ImageSelectorActivity;
import com.obtarel.michat.view.activity.InAppBrowserBarActivity;
import com.obtarel.michat.view.activity.InAppHtmlActivity;
import com.obtarel.michat.view.activity.LauncherActivity;
import com.obtarel.michat.view.activity.LockActivity;
import com.obtarel.michat.view.activity.LoginActivity;
import com.obtarel.michat.view.activity.MapActivity;
import com.obtarel.michat.view.activity.MapLookActivity;
import com.obtarel.michat.view.activity.MessageChatActivity;
import com.obtarel.michat.view.activity.NoLoginActivity;
import com.obtarel.michat.view.activity.TestActivity;
import com.obtarel.michat.view.activity.VideoMessageActivity;
import com.obtarel.michat.view.activity.VoiceActivity;
import com.obtarel.michat.view.activity.WebViewActivity;
import com.obtarel.michat.view.activity.chatbiTask.ChatbiTaskActivity;
import com.obtarel.michat.view.activity.chatbiTask.ChatbiTaskDetailActivity;
import com.obtarel.michat.view.activity.chatbiTask.CompletedChatbiTaskActivity;
import com.obtarel.michat.view.activity.dynamic.PersonalDynamicActivity;
import com.obtarel.michat.view.activity.dynamic.PushDynamicActivity;
import com.obtarel.michat.view.activity.home.BindingPhoneActivity;
import com.obtarel.michat.view.activity.home.DynamicContentActivity;
import com.obtarel.michat.view.activity.home.MoreDynamicActivity;
import com.obtarel.michat.view.activity.home.MoreVideoActivity;
import com.obtarel.michat.view.activity.home.NoticeActivity;
import com.obtarel.michat.view.activity.home.PersonalHomeActivity;
import com.obtarel.michat.view.activity.home.SearchActivity;
import com.obtarel.michat.view.activity.home.SearchContentActivity;
import com.obtarel.michat.view.activity.intimacy.EarnRankingListActivity;
import com.obtarel.michat.view.activity.intimacy.IntimacyRankActivity;
import com.obtarel.michat.view.activity.login.ResetPwdActivity;
import com.obtarel.michat.view.activity.login.SexActivity;
import com.obtarel.michat.view.activity.mine.AboutActivity;
import com.obtarel.michat.view.activity.mine.AgreementActivity;
import com.obtarel.michat.view.activity.mine.BlackListActivity;
import com.obtarel.michat.view.activity.mine.BuyWishActivity;
import com.obtarel.michat.view.activity.mine.DynamicVideoActivity;
import com.obtarel.michat.view.activity.mine.EditDataActivity;
import com.obtarel.michat.view.activity.mine.GodApplyActivity;
import com.obtarel.michat.view.activity.mine.HideActivity;
import com.obtarel.michat.view.activity.mine.ILikeDynamicActivity;
import com.obtarel.michat.view.activity.mine.IncomeActivity;
import com.obtarel.michat.view.activity.mine.InviteActivity;
import com.obtarel.michat.view.activity.mine.InviteContentFragment;
import com.obtarel.michat.view.activity.mine.InviteManFragment;
import com.obtarel.michat.view.activity.mine.InviteWomanFragment;
import com.obtarel.michat.view.activity.mine.LookMeActivity;
import com.obtarel.michat.view.activity.mine.MineGiftActivity;
import com.obtarel.michat.view.activity.mine.MinePictureActivity;
import com.obtarel.michat.view.activity.mine.MineRechargeActivity;
import com.obtarel.michat.view.activity.mine.NearUserActivity;
import com.obtarel.michat.view.activity.mine.PushVideoActivity;
import com.obtarel.michat.view.activity.mine.PushWishActivity;
import com.obtarel.michat.view.activity.mine.RealNameAuthActivity;
import com.obtarel.michat.view.activity.mine.RechargeActivity;
import com.obtarel.michat.view.activity.mine.SelfPhotoActivity;
import com.obtarel.michat.view.activity.mine.SelfPictureActivity;
import com.obtarel.michat.view.activity.mine.SelfVideoActivity;
import com.obtarel.michat.view.activity.mine.SettingActivity;
import com.obtarel.michat.view.activity.mine.SubmitApplyActivity;
import com.obtarel.michat.view.activity.mine.UploadPhotoActivity;
import com.obtarel.michat.view.activity.mine.VideoActivity;
import com.obtarel.michat.view.activity.mine.VipActivity;
import com.obtarel.michat.view.activity.mine.WishActivity;
import com.obtarel.michat.view.activity.mine.WithDrawActivity;
import com.obtarel.michat.view.activity.mine.WithDrawActivityTwo;
import com.obtarel.michat.view.activity.mine.YouthModeActivity;
import com.obtarel.michat.view.activity.mine.YouthModeActivityBack;
import com.obtarel.michat.view.fragment.earnRankingList.EarnRankingListCurrentMonthFragment;
import com.obtarel.michat.view.fragment.earnRankingList.EarnRankingListCurrentYearFragment;
import com.obtarel.michat.view.fragment.earnRankingList.EarnRankingListLastMonthFragment;
import com.obtarel.michat.view.fragment.earnRankingList.EarnRankingListLastYearFragment;
import com.obtarel.michat.view.fragment.home.dynamic.DynamicFollowFragment;
import com.obtarel.michat.view.fragment.home.dynamic.DynamicFragment;
import com.obtarel.michat.view.fragment.home.dynamic.DynamicLateFragment;
import com.obtarel.michat.view.fragment.home.dynamic.DynamicLatePageFragment;
import com.obtarel.michat.view.fragment.home.dynamic.DynamicNearFragment;
import com.obtarel.michat.view.fragment.home.dynamic.PictureActivity;
import com.obtarel.michat.view.fragment.home.dynamic.PictureActivityTwo;
import com.obtarel.michat.view.fragment.home.dynamic.PictureAlbumActivity;
import com.obtarel.michat.view.fragment.home.home.ActiveFragment;
import com.obtarel.michat.view.fragment.home.home.ChatSquareFragment;
import com.obtarel.michat.view.fragment.home.home.FreeChatFragment;
import com.obtarel.michat.view.fragment.home.home.HomeDynamicFragment;
import com.obtarel.michat.view.fragment.home.home.HomeFragment;
import com.obtarel.michat.view.fragment.home.home.HomeVideoFragment;
import com.obtarel.michat.view.fragment.home.home.LocalFragment;
import com.obtarel.michat.view.fragment.home.home.NewPersonFragment;
import com.obtarel.michat.view.fragment.home.home.RecommendFragment;
import com.obtarel.michat.view.fragment.home.home.SelectChatFragment;
import com.obtarel.michat.view.fragment.home.message.MessageCallFragment;
import com.obtarel.michat.view.fragment.home.message.MessageChildFragment;
import com.obtarel.michat.view.fragment.home.message.MessageFragment;
import com.obtarel.michat.view.fragment.home.message.MessageIntimateFragment;
import com.obtarel.michat.view.fragment.home.message.MessageTextFragment;
import com.obtarel.michat.view.fragment.home.message.MessageTextFragmentA;
import com.obtarel.michat.view.fragment.home.message.RelationFansFragment;
import com.obtarel.michat.view.fragment.home.message.RelationFollowFragment;
import com.obtarel.michat.view.fragment.home.message.RelationFragment;
import com.obtarel.michat.view.fragment.home.message.RelationFriendFragment;
import com.obtarel.michat.view.fragment.home.message.relationFragment.IronOfFansFragment;
import com.obtarel.michat.view.fragment.home.message.relationFragment.RelationFansFragmentA;
import com.obtarel.michat.view.fragment.home.message.relationFragment.RelationFollowFragmentA;
import com.obtarel.michat.view.fragment.home.message.relationFragment.RelationFriendFragmentA;
import com.obtarel.michat.view.fragment.home.mine.MineFragment;
import com.obtarel.michat.view.fragment.login.CodeLoginFragment;
import com.obtarel.michat.view.fragment.login.LoginFragment;
import com.obtarel.michat.view.fragment.login.MobileLoginFragment;
import com.obtarel.michat.view.fragment.login.PwdLoginFragment;
import com.obtarel.michat.view.fragment.login.ResetPwdFragment;
import com.obtarel.michat.view.fragment.login.SexSelectFragment;
import com.obtarel.michat.viewmodel.GiftViewModel;
import com.obtarel.michat.viewmodel.GiftViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obtarel.michat.viewmodel.dynamic.DynamicViewModel;
import com.obtarel.michat.viewmodel.dynamic.DynamicViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obtarel.michat.viewmodel.home.ChatSquareViewModel;
import com.obtarel.michat.viewmodel.home.ChatSquareViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obtarel.michat.viewmodel.home.SelectChatViewModel;
import com.obtarel.michat.viewmodel.home.SelectChatViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obtarel.michat.viewmodel.login.LoginCodeViewModel;
import com.obtarel.michat.viewmodel.login.LoginCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obtarel.michat.viewmodel.login.LoginPwdViewModel;
import com.obtarel.michat.viewmodel.login.LoginPwdViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obtarel.michat.viewmodel.login.LoginViewModel;
import com.obtarel.michat.viewmodel.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obtarel.michat.viewmodel.login.ResetPwdViewModel;
import com.obtarel.michat.viewmodel.login.ResetPwdViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obtarel.michat.viewmodel.login.SexSelectViewModel;
import com.obtarel.michat.viewmodel.login.SexSelectViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obtarel.michat.viewmodel.message.ImageSelectorViewModel;
import com.obtarel.michat.viewmodel.message.ImageSelectorViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obtarel.michat.viewmodel.message.LoadMessageViewModel;
import com.obtarel.michat.viewmodel.message.LoadMessageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obtarel.michat.viewmodel.message.MessageTextViewModel;
import com.obtarel.michat.viewmodel.message.MessageTextViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obtarel.michat.viewmodel.message.RelationFansViewModel;
import com.obtarel.michat.viewmodel.message.RelationFansViewModelA;
import com.obtarel.michat.viewmodel.message.RelationFansViewModelA_HiltModules_KeyModule_ProvideFactory;
import com.obtarel.michat.viewmodel.message.RelationFansViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obtarel.michat.viewmodel.message.RelationFollowViewModel;
import com.obtarel.michat.viewmodel.message.RelationFollowViewModelA;
import com.obtarel.michat.viewmodel.message.RelationFollowViewModelA_HiltModules_KeyModule_ProvideFactory;
import com.obtarel.michat.viewmodel.message.RelationFollowViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obtarel.michat.viewmodel.message.RelationFriendViewModel;
import com.obtarel.michat.viewmodel.message.RelationFriendViewModelA;
import com.obtarel.michat.viewmodel.message.RelationFriendViewModelA_HiltModules_KeyModule_ProvideFactory;
import com.obtarel.michat.viewmodel.message.RelationFriendViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obtarel.michat.viewmodel.message.VideoMessageViewModel;
import com.obtarel.michat.viewmodel.message.VideoMessageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obtarel.michat.viewmodel.message.VoiceViewModel;
import com.obtarel.michat.viewmodel.message.VoiceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obtarel.michat.viewmodel.mine.MineViewModel;
import com.obtarel.michat.viewmodel.mine.MineViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obtarel.michat.viewmodel.mine.VideoViewModel;
import com.obtarel.michat.viewmodel.mine.VideoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obtarel.michat.wxapi.WXPayEntryActivity;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root of the component tree. One instance is meant to live as long as the application, and every
 * repository it memoizes is shared by all nested components built from it. It can only be created
 * through builder(), because the constructor is private.
 */
public final class DaggerMiChatApplication_HiltComponents_SingletonC extends MiChatApplication_HiltComponents.SingletonC {
  /**
   * Source of both the application Context and the Application object passed to view models and to
   * the view-model factory. It is required by the builder and fixed once the component is built.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Self reference passed into each nested builder and component, so they can call back into the
   * private repository accessors and read applicationContextModule.
   */
  private final DaggerMiChatApplication_HiltComponents_SingletonC singletonC = this;

  /**
   * Starts as a MemoizedSentinel and is replaced by the real HomeRepository on first use. Being
   * volatile lets the unsynchronized first read in homeRepository() see a fully built instance.
   * Each field gets its own sentinel object, and that object also serves as the lock for that
   * field alone, so creating one repository never blocks creating another.
   */
  private volatile Object homeRepository = new MemoizedSentinel();

  private volatile Object systemRepository = new MemoizedSentinel();

  /**
   * Same sentinel-then-instance scheme as homeRepository. Here only the DynamicViewModel in the
   * dynamic package reads it.
   */
  private volatile Object dynamicRepository = new MemoizedSentinel();

  /**
   * Same sentinel-then-instance scheme. Fourteen of the view models built by ViewModelCImpl share
   * this one repository.
   */
  private volatile Object messageRepository = new MemoizedSentinel();

  /**
   * Same sentinel-then-instance scheme, read by the five login-related view models.
   */
  private volatile Object loginRepository = new MemoizedSentinel();

  /**
   * Same sentinel-then-instance scheme, read by MineViewModel and VideoViewModel.
   */
  private volatile Object mineRepository = new MemoizedSentinel();

  /**
   * Stores the module and nothing else. No repository is created here; each one waits for its
   * first accessor call.
   */
  private DaggerMiChatApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
  }

  /**
   * Entry point for creating the component. The caller must set applicationContextModule on the
   * returned Builder before calling build(), or build() fails.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Intentionally empty because the application class has no injected members in this graph. It
   * still has to exist to satisfy the abstract method it overrides.
   */
  @Override
  public void injectMiChatApplication(MiChatApplication miChatApplication) {
  }

  /**
   * Returns a new builder on each call, so each caller gets a separate ActivityRetainedCImpl with
   * its own lifecycle object. All of them still share this singleton's repositories.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * Like retainedComponentBuilder, this returns a fresh builder per call. The caller must pass a
   * non-null Service to it before build().
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  private HomeRepository homeRepository() {
    // Reads the volatile field once into a local, so the fast path costs a single volatile read
    // once the repository exists.
    Object local = homeRepository;
    // Fast path: once the field holds a HomeRepository the check fails and the lock is skipped
    // entirely.
    if (local instanceof MemoizedSentinel) {
      // Locks on the sentinel object read a moment ago. Threads racing on the first call all hold
      // this same sentinel, so they serialize here.
      synchronized (local) {
        // Re-reads under the lock, because another thread may have finished creating the
        // repository while this one waited. Without this second check a second HomeRepository
        // could be built and overwrite the first.
        local = homeRepository;
        if (local instanceof MemoizedSentinel) {
          local = new HomeRepository();
          // DoubleCheck.reentrantCheck returns the new instance when the field still holds the
          // sentinel or the same object. If the constructor call above had recursively stored a
          // different instance, it throws instead of silently keeping two repositories.
          homeRepository = DoubleCheck.reentrantCheck(homeRepository, local);
        }
      }
    }
    // At this point the field holds a HomeRepository, never the sentinel. The component and all of
    // its nested components share this one instance. Only ChatSquareViewModel
    // uses it.
    return (HomeRepository) local;
  }

  private SystemRepository systemRepository() {
    // This follows the same pattern as homeRepository(). Only
    // ChatSquareViewModel depends on this repository.
    Object local = systemRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = systemRepository;
        if (local instanceof MemoizedSentinel) {
          local = new SystemRepository();
          // The second check under the lock keeps this at one SystemRepository even when several
          // ChatSquareViewModel instances are requested at once from different threads.
          systemRepository = DoubleCheck.reentrantCheck(systemRepository, local);
        }
      }
    }
    // The cast is valid because the field can only hold the sentinel or a SystemRepository, and
    // the sentinel path has been ruled out by this point.
    return (SystemRepository) local;
  }

  /**
   * Double-checked lazy creation, as in homeRepository(). The first call to this accessor decides
   * when the DynamicRepository is constructed, which is the first time a dynamic-package
   * DynamicViewModel is built.
   */
  private DynamicRepository dynamicRepository() {
    Object local = dynamicRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dynamicRepository;
        if (local instanceof MemoizedSentinel) {
          local = new DynamicRepository();
          dynamicRepository = DoubleCheck.reentrantCheck(dynamicRepository, local);
        }
      }
    }
    return (DynamicRepository) local;
  }

  /**
   * Double-checked lazy creation. Because fourteen view-model factories call this accessor,
   * first-call contention is most likely here. The per-field sentinel lock keeps that contention
   * away from the other repositories.
   */
  private MessageRepository messageRepository() {
    Object local = messageRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = messageRepository;
        if (local instanceof MemoizedSentinel) {
          local = new MessageRepository();
          messageRepository = DoubleCheck.reentrantCheck(messageRepository, local);
        }
      }
    }
    return (MessageRepository) local;
  }

  /**
   * Double-checked lazy creation. LoginCode, LoginPwd, Login, ResetPwd and SexSelect view models
   * all receive this same LoginRepository instance.
   */
  private LoginRepository loginRepository() {
    Object local = loginRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = loginRepository;
        if (local instanceof MemoizedSentinel) {
          local = new LoginRepository();
          loginRepository = DoubleCheck.reentrantCheck(loginRepository, local);
        }
      }
    }
    return (LoginRepository) local;
  }

  /**
   * Double-checked lazy creation. MineViewModel and VideoViewModel share the instance returned
   * here.
   */
  private MineRepository mineRepository() {
    Object local = mineRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = mineRepository;
        if (local instanceof MemoizedSentinel) {
          local = new MineRepository();
          mineRepository = DoubleCheck.reentrantCheck(mineRepository, local);
        }
      }
    }
    return (MineRepository) local;
  }

  /**
   * Collects the single required module before the component exists. A Builder that never had
   * applicationContextModule set cannot produce a component.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException right away on null, so a missing
     * module is reported at the setter, not later in build(). Calling it twice keeps the last
     * value. It returns this so the calls can be chained.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Each call makes a new, independent component. Calling build() twice on the same Builder
     * yields two singletons with separate repositories.
     */
    public MiChatApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule when the setter was never
      // called. This is the only required input.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerMiChatApplication_HiltComponents_SingletonC(applicationContextModule);
    }
  }

  /**
   * Needs no runtime input beyond the parent singleton, so build() can be called immediately.
   */
  private static final class ActivityRetainedCBuilder implements MiChatApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerMiChatApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerMiChatApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public MiChatApplication_HiltComponents.ActivityRetainedC build() {
      // Each build creates a fresh ActivityRetainedCImpl whose lifecycle starts as a sentinel.
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * The service field stays null until service() is called. build() refuses to run before that.
   */
  private static final class ServiceCBuilder implements MiChatApplication_HiltComponents.ServiceC.Builder {
    private final DaggerMiChatApplication_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerMiChatApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    /**
     * Null is rejected here with a NullPointerException. A later call replaces an earlier one.
     */
    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MiChatApplication_HiltComponents.ServiceC build() {
      // Guards against build() being called without a Service; throws IllegalStateException in
      // that case.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Middle layer between the singleton and activity components. It owns the memoized
   * ActivityRetainedLifecycle and is the parent handed to both activity components and view-model
   * components, so all of them share one lifecycle object.
   */
  private static final class ActivityRetainedCImpl extends MiChatApplication_HiltComponents.ActivityRetainedC {
    private final DaggerMiChatApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Memoized like the singleton's repository fields, with its own sentinel used as its lock.
     */
    private volatile Object lifecycle = new MemoizedSentinel();

    private ActivityRetainedCImpl(DaggerMiChatApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Passes both the singleton and this retained component down, so the activity component can
      // reach the repositories and later create ViewModelCBuilders tied to this same retained
      // component.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast is needed because lifecycle() returns Object. The value stored there comes from
      // ActivityRetainedComponentManager_Lifecycle_Factory.newInstance().
      return (ActivityRetainedLifecycle) lifecycle();
    }

    /**
     * Double-checked creation of one lifecycle per retained component. Repeated calls return the
     * same object, so callbacks registered on it are not lost.
     */
    private Object lifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            // Runs at most once per ActivityRetainedCImpl, under the lock, after the second
            // sentinel check.
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      return (Object) local;
    }
  }

  /**
   * Holds only the singleton reference. No service-scoped bindings or injections are defined for
   * it, so it offers nothing beyond its parent link.
   */
  private static final class ServiceCImpl extends MiChatApplication_HiltComponents.ServiceC {
    private final DaggerMiChatApplication_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerMiChatApplication_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;


    }
  }

  /**
   * Bound to one retained component. Every activity component built from it shares that retained
   * component's lifecycle and view-model parent.
   */
  private static final class ActivityCBuilder implements MiChatApplication_HiltComponents.ActivityC.Builder {
    private final DaggerMiChatApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerMiChatApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null immediately. The activity must be set before build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MiChatApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Created only by ActivityCImpl.fragmentComponentBuilder(). It carries the full ancestor chain
   * so the fragment component can delegate view-model factory creation to its activity.
   */
  private static final class FragmentCBuilder implements MiChatApplication_HiltComponents.FragmentC.Builder {
    private final DaggerMiChatApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerMiChatApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null is rejected here. A fragment must be supplied before build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MiChatApplication_HiltComponents.FragmentC build() {
      // Fails with IllegalStateException if fragment() was skipped.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Created only from FragmentCImpl, so a view component made here is tied to that fragment, its
   * activity, its retained component and the singleton.
   */
  private static final class ViewWithFragmentCBuilder implements MiChatApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerMiChatApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerMiChatApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null views are rejected at once. The view is required before build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MiChatApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds view components parented directly by an activity, with no fragment in the chain, unlike
   * ViewWithFragmentCBuilder.
   */
  private static final class ViewCBuilder implements MiChatApplication_HiltComponents.ViewC.Builder {
    private final DaggerMiChatApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerMiChatApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MiChatApplication_HiltComponents.ViewC build() {
      // Same requirement as the other builders: a non-null View must be set first, or build()
      // throws IllegalStateException.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Parented by the retained component, not the activity. The view models it leads to therefore
   * depend only on singleton-level bindings and the retained component.
   */
  private static final class ViewModelCBuilder implements MiChatApplication_HiltComponents.ViewModelC.Builder {
    private final DaggerMiChatApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerMiChatApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A SavedStateHandle is mandatory, and null is rejected here with NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public MiChatApplication_HiltComponents.ViewModelC build() {
      // Throws IllegalStateException when savedStateHandle() was skipped. Each successful build
      // gives a fresh ViewModelCImpl with its own provider cache.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Keeps references to its ancestors for bindings reached through it. No view-level bindings or
   * injections are defined.
   */
  private static final class ViewCImpl extends MiChatApplication_HiltComponents.ViewC {
    private final DaggerMiChatApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerMiChatApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Component for one fragment or dialog. It has no view-model wiring of its own and routes
   * view-model factory requests to the parent activity component.
   */
  private static final class FragmentCImpl extends MiChatApplication_HiltComponents.FragmentC {
    private final DaggerMiChatApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerMiChatApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates so fragments use exactly the same key set and application as their activity. Each
     * call still builds a new factory through the activity component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component along with its ancestors, so views inside the fragment share
     * the fragment's parents.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Each inject method in this class has an empty body because none of these fragments or
     * dialogs has members to inject here. The methods exist to satisfy the overridden
     * declarations. Adding an injected field to one of these classes would require a body here.
     */
    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
    }

    @Override
    public void injectCodeLoginFragment(CodeLoginFragment codeLoginFragment) {
    }

    @Override
    public void injectPwdLoginFragment(PwdLoginFragment pwdLoginFragment) {
    }

    @Override
    public void injectMobileLoginFragment(MobileLoginFragment mobileLoginFragment) {
    }

    @Override
    public void injectResetPwdFragment(ResetPwdFragment resetPwdFragment) {
    }

    @Override
    public void injectSexSelectFragment(SexSelectFragment sexSelectFragment) {
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
    }

    @Override
    public void injectHomeVideoFragment(HomeVideoFragment homeVideoFragment) {
    }

    @Override
    public void injectLocalFragment(LocalFragment localFragment) {
    }

    /**
     * Dialogs share this fragment component, so they follow the same empty-injection rule as the
     * fragments around them.
     */
    @Override
    public void injectLockDialog(LockDialog lockDialog) {
    }

    @Override
    public void injectGiftListDialog(GiftListDialog giftListDialog) {
    }

    @Override
    public void injectPictureFeeDialog(PictureFeeDialog pictureFeeDialog) {
    }

    @Override
    public void injectMessageFragment(MessageFragment messageFragment) {
    }

    @Override
    public void injectMessageCallFragment(MessageCallFragment messageCallFragment) {
    }

    @Override
    public void injectMessageChildFragment(MessageChildFragment messageChildFragment) {
    }

    @Override
    public void injectDynamicNearFragment(DynamicNearFragment dynamicNearFragment) {
    }

    @Override
    public void injectDynamicFollowFragment(DynamicFollowFragment dynamicFollowFragment) {
    }

    @Override
    public void injectDynamicLateFragment(DynamicLateFragment dynamicLateFragment) {
    }

    @Override
    public void injectDynamicFragment(DynamicFragment dynamicFragment) {
    }

    @Override
    public void injectDynamicLatePageFragment(DynamicLatePageFragment dynamicLatePageFragment) {
    }

    @Override
    public void injectMineFragment(MineFragment mineFragment) {
    }

    /**
     * Each of the four earn-ranking fragments has its own empty inject method. None of them
     * receives injected members.
     */
    @Override
    public void injectEarnRankingListCurrentMonthFragment(
        EarnRankingListCurrentMonthFragment earnRankingListCurrentMonthFragment) {
    }

    @Override
    public void injectEarnRankingListCurrentYearFragment(
        EarnRankingListCurrentYearFragment earnRankingListCurrentYearFragment) {
    }

    @Override
    public void injectEarnRankingListLastMonthFragment(
        EarnRankingListLastMonthFragment earnRankingListLastMonthFragment) {
    }

    @Override
    public void injectEarnRankingListLastYearFragment(
        EarnRankingListLastYearFragment earnRankingListLastYearFragment) {
    }

    @Override
    public void injectRelationFragment(RelationFragment relationFragment) {
    }

    @Override
    public void injectRelationFansFragment(RelationFansFragment relationFansFragment) {
    }

    @Override
    public void injectRelationFollowFragment(RelationFollowFragment relationFollowFragment) {
    }

    @Override
    public void injectRelationFriendFragment(RelationFriendFragment relationFriendFragment) {
    }

    @Override
    public void injectRelationFansFragmentA(RelationFansFragmentA relationFansFragmentA) {
    }

    @Override
    public void injectRelationFollowFragmentA(RelationFollowFragmentA relationFollowFragmentA) {
    }

    @Override
    public void injectRelationFriendFragmentA(RelationFriendFragmentA relationFriendFragmentA) {
    }

    @Override
    public void injectMessageIntimateFragment(MessageIntimateFragment messageIntimateFragment) {
    }

    @Override
    public void injectMessageTextFragment(MessageTextFragment messageTextFragment) {
    }

    @Override
    public void injectMessageTextFragmentA(MessageTextFragmentA messageTextFragmentA) {
    }

    @Override
    public void injectInviteContentFragment(InviteContentFragment inviteContentFragment) {
    }

    @Override
    public void injectInviteManFragment(InviteManFragment inviteManFragment) {
    }

    @Override
    public void injectInviteWomanFragment(InviteWomanFragment inviteWomanFragment) {
    }

    /**
     * Empty, like every inject method in this class.
     */
    @Override
    public void injectIronOfFansFragment(IronOfFansFragment ironOfFansFragment) {
    }

    @Override
    public void injectActiveFragment(ActiveFragment activeFragment) {
    }

    @Override
    public void injectChatSquareFragment(ChatSquareFragment chatSquareFragment) {
    }

    @Override
    public void injectFreeChatFragment(FreeChatFragment freeChatFragment) {
    }

    @Override
    public void injectSelectChatFragment(SelectChatFragment selectChatFragment) {
    }

    @Override
    public void injectNewPersonFragment(NewPersonFragment newPersonFragment) {
    }

    @Override
    public void injectRecommendFragment(RecommendFragment recommendFragment) {
    }

    /**
     * Last of the fragment injection points. It is empty too.
     */
    @Override
    public void injectHomeDynamicFragment(HomeDynamicFragment homeDynamicFragment) {
    }
  }

  /**
   * Deepest component, carrying the singleton, retained, activity and fragment references. It
   * defines no bindings of its own.
   */
  private static final class ViewWithFragmentCImpl extends MiChatApplication_HiltComponents.ViewWithFragmentC {
    private final DaggerMiChatApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerMiChatApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Supplies every view model this graph knows about. It keeps one lazily created Provider per
   * view-model class, but each Provider builds a new view model on each get(). The repositories
   * inside them come from the shared singleton.
   */
  private static final class ViewModelCImpl extends MiChatApplication_HiltComponents.ViewModelC {
    private final DaggerMiChatApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These volatile fields start as null and are filled on first access. Two threads racing here
     * may each create a SwitchingProvider. The two are interchangeable, since each holds only its
     * parents and an id.
     */
    private volatile Provider<ChatSquareViewModel> chatSquareViewModelProvider;

    private volatile Provider<DynamicViewModel> dynamicViewModelProvider;

    /**
     * Takes the suffix 2 because two classes are both named DynamicViewModel, one in
     * viewmodel.dynamic and one in viewmodel.home. This field serves the home one, which is why
     * its type is fully qualified.
     */
    private volatile Provider<com.obtarel.michat.viewmodel.home.DynamicViewModel> dynamicViewModelProvider2;

    private volatile Provider<GiftViewModel> giftViewModelProvider;

    private volatile Provider<ImageSelectorViewModel> imageSelectorViewModelProvider;

    private volatile Provider<LoadMessageViewModel> loadMessageViewModelProvider;

    private volatile Provider<LoginCodeViewModel> loginCodeViewModelProvider;

    private volatile Provider<LoginPwdViewModel> loginPwdViewModelProvider;

    private volatile Provider<LoginViewModel> loginViewModelProvider;

    private volatile Provider<MessageTextViewModel> messageTextViewModelProvider;

    private volatile Provider<MineViewModel> mineViewModelProvider;

    private volatile Provider<RelationFansViewModelA> relationFansViewModelAProvider;

    private volatile Provider<RelationFansViewModel> relationFansViewModelProvider;

    private volatile Provider<RelationFollowViewModelA> relationFollowViewModelAProvider;

    private volatile Provider<RelationFollowViewModel> relationFollowViewModelProvider;

    private volatile Provider<RelationFriendViewModelA> relationFriendViewModelAProvider;

    private volatile Provider<RelationFriendViewModel> relationFriendViewModelProvider;

    private volatile Provider<ResetPwdViewModel> resetPwdViewModelProvider;

    private volatile Provider<SelectChatViewModel> selectChatViewModelProvider;

    private volatile Provider<SexSelectViewModel> sexSelectViewModelProvider;

    private volatile Provider<VideoMessageViewModel> videoMessageViewModelProvider;

    private volatile Provider<VideoViewModel> videoViewModelProvider;

    private volatile Provider<VoiceViewModel> voiceViewModelProvider;

    private ViewModelCImpl(DaggerMiChatApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Keys are fully qualified class names, not simple names. That lets both DynamicViewModel
     * classes appear side by side as separate entries. Each call builds a new map, but the
     * Provider values are the cached ones from the accessors below.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The expected size of 23 matches the put calls that follow, one per view-model class.
      // ImmutableMap's build() throws IllegalArgumentException on a duplicate key, so adding a
      // view model with a repeated class name fails when the map is built.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(23)
          .put("com.obtarel.michat.viewmodel.home.ChatSquareViewModel", ((Provider) (chatSquareViewModelProvider())))
          .put("com.obtarel.michat.viewmodel.dynamic.DynamicViewModel", ((Provider) (dynamicViewModelProvider())))
          .put("com.obtarel.michat.viewmodel.home.DynamicViewModel", ((Provider) (dynamicViewModelProvider2())))
          .put("com.obtarel.michat.viewmodel.GiftViewModel", ((Provider) (giftViewModelProvider())))
          .put("com.obtarel.michat.viewmodel.message.ImageSelectorViewModel", ((Provider) (imageSelectorViewModelProvider())))
          .put("com.obtarel.michat.viewmodel.message.LoadMessageViewModel", ((Provider) (loadMessageViewModelProvider())))
          .put("com.obtarel.michat.viewmodel.login.LoginCodeViewModel", ((Provider) (loginCodeViewModelProvider())))
          .put("com.obtarel.michat.viewmodel.login.LoginPwdViewModel", ((Provider) (loginPwdViewModelProvider())))
          .put("com.obtarel.michat.viewmodel.login.LoginViewModel", ((Provider) (loginViewModelProvider())))
          .put("com.obtarel.michat.viewmodel.message.MessageTextViewModel", ((Provider) (messageTextViewModelProvider())))
          .put("com.obtarel.michat.viewmodel.mine.MineViewModel", ((Provider) (mineViewModelProvider())))
          .put("com.obtarel.michat.viewmodel.message.RelationFansViewModelA", ((Provider) (relationFansViewModelAProvider())))
          .put("com.obtarel.michat.viewmodel.message.RelationFansViewModel", ((Provider) (relationFansViewModelProvider())))
          .put("com.obtarel.michat.viewmodel.message.RelationFollowViewModelA", ((Provider) (relationFollowViewModelAProvider())))
          .put("com.obtarel.michat.viewmodel.message.RelationFollowViewModel", ((Provider) (relationFollowViewModelProvider())))
          .put("com.obtarel.michat.viewmodel.message.RelationFriendViewModelA", ((Provider) (relationFriendViewModelAProvider())))
          .put("com.obtarel.michat.viewmodel.message.RelationFriendViewModel", ((Provider) (relationFriendViewModelProvider())))
          .put("com.obtarel.michat.viewmodel.login.ResetPwdViewModel", ((Provider) (resetPwdViewModelProvider())))
          .put("com.obtarel.michat.viewmodel.home.SelectChatViewModel", ((Provider) (selectChatViewModelProvider())))
          .put("com.obtarel.michat.viewmodel.login.SexSelectViewModel", ((Provider) (sexSelectViewModelProvider())))
          .put("com.obtarel.michat.viewmodel.message.VideoMessageViewModel", ((Provider) (videoMessageViewModelProvider())))
          .put("com.obtarel.michat.viewmodel.mine.VideoViewModel", ((Provider) (videoViewModelProvider())))
          .put("com.obtarel.michat.viewmodel.message.VoiceViewModel", ((Provider) (voiceViewModelProvider())))
          .build();
    }

    /**
     * Builds a fresh ChatSquareViewModel on each call. The first call also triggers creation of
     * both HomeRepository and SystemRepository.
     */
    private ChatSquareViewModel chatSquareViewModel() {
      return new ChatSquareViewModel(singletonC.homeRepository(), singletonC.systemRepository());
    }

    /**
     * Uses the dynamic-package DynamicViewModel. Along with the repository it receives the
     * application Context taken from applicationContextModule.
     */
    private DynamicViewModel dynamicViewModel() {
      return new DynamicViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.dynamicRepository());
    }

    /**
     * Home-package DynamicViewModel. Unlike the dynamic-package class, it receives only
     * MessageRepository and no Context.
     */
    private com.obtarel.michat.viewmodel.home.DynamicViewModel dynamicViewModel2() {
      return new com.obtarel.michat.viewmodel.home.DynamicViewModel(singletonC.messageRepository());
    }

    /**
     * The same shape as most view models here: application Context first, then a shared
     * repository. Argument order follows the GiftViewModel constructor.
     */
    private GiftViewModel giftViewModel() {
      return new GiftViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.messageRepository());
    }

    private ImageSelectorViewModel imageSelectorViewModel() {
      return new ImageSelectorViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.messageRepository());
    }

    /**
     * Context plus the shared MessageRepository, so it sees the same repository instance as the
     * other message view models.
     */
    private LoadMessageViewModel loadMessageViewModel() {
      return new LoadMessageViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.messageRepository());
    }

    private LoginCodeViewModel loginCodeViewModel() {
      return new LoginCodeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.loginRepository());
    }

    private LoginPwdViewModel loginPwdViewModel() {
      return new LoginPwdViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.loginRepository());
    }

    /**
     * Worked example: a lookup of the key "com.obtarel.michat.viewmodel.login.LoginViewModel"
     * returns loginViewModelProvider(). That is the SwitchingProvider with id 8, whose get() lands
     * here and builds a LoginViewModel around the one LoginRepository.
     */
    private LoginViewModel loginViewModel() {
      return new LoginViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.loginRepository());
    }

    private MessageTextViewModel messageTextViewModel() {
      return new MessageTextViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.messageRepository());
    }

    private MineViewModel mineViewModel() {
      return new MineViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.mineRepository());
    }

    /**
     * The A-suffixed relation view models and their unsuffixed peers are separate classes with
     * separate map keys. All six still share one MessageRepository.
     */
    private RelationFansViewModelA relationFansViewModelA() {
      return new RelationFansViewModelA(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.messageRepository());
    }

    private RelationFansViewModel relationFansViewModel() {
      return new RelationFansViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.messageRepository());
    }

    private RelationFollowViewModelA relationFollowViewModelA() {
      return new RelationFollowViewModelA(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.messageRepository());
    }

    private RelationFollowViewModel relationFollowViewModel() {
      return new RelationFollowViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.messageRepository());
    }

    private RelationFriendViewModelA relationFriendViewModelA() {
      return new RelationFriendViewModelA(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.messageRepository());
    }

    private RelationFriendViewModel relationFriendViewModel() {
      return new RelationFriendViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.messageRepository());
    }

    /**
     * Shares LoginRepository with the login screens, so any state that repository holds is visible
     * to both flows.
     */
    private ResetPwdViewModel resetPwdViewModel() {
      return new ResetPwdViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.loginRepository());
    }

    private SelectChatViewModel selectChatViewModel() {
      return new SelectChatViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.messageRepository());
    }

    private SexSelectViewModel sexSelectViewModel() {
      return new SexSelectViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.loginRepository());
    }

    private VideoMessageViewModel videoMessageViewModel() {
      return new VideoMessageViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.messageRepository());
    }

    /**
     * One of two view models built without a Context. It gets only the shared MineRepository.
     */
    private VideoViewModel videoViewModel() {
      return new VideoViewModel(singletonC.mineRepository());
    }

    /**
     * Last factory method. It matches case 22 in SwitchingProvider.get().
     */
    private VoiceViewModel voiceViewModel() {
      return new VoiceViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.messageRepository());
    }

    /**
     * Lazy accessor: the provider is created on the first call and reused afterwards. The id
     * passed in, here 0, is the only thing that picks which factory method SwitchingProvider.get()
     * calls.
     */
    private Provider<ChatSquareViewModel> chatSquareViewModelProvider() {
      Provider<ChatSquareViewModel> provider = chatSquareViewModelProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
        // The raw cast stores the provider into the typed volatile field. After this, later calls
        // return the cached provider without creating another.
        chatSquareViewModelProvider = (Provider) provider;
      }
      return (Provider<ChatSquareViewModel>) provider;
    }

    private Provider<DynamicViewModel> dynamicViewModelProvider() {
      Provider<DynamicViewModel> provider = dynamicViewModelProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
        dynamicViewModelProvider = (Provider) provider;
      }
      return (Provider<DynamicViewModel>) provider;
    }

    /**
     * Serves the home-package DynamicViewModel, to match dynamicViewModelProvider2 and
     * dynamicViewModel2.
     */
    private Provider<com.obtarel.michat.viewmodel.home.DynamicViewModel> dynamicViewModelProvider2(
        ) {
      Provider<com.obtarel.michat.viewmodel.home.DynamicViewModel> provider = dynamicViewModelProvider2;
      if (provider == null) {
        // Id 2 must stay paired with case 2, which calls dynamicViewModel2(). Swapping it with id
        // 1 would hand out the other DynamicViewModel class under this key.
        provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
        dynamicViewModelProvider2 = (Provider) provider;
      }
      return (Provider<com.obtarel.michat.viewmodel.home.DynamicViewModel>) provider;
    }

    private Provider<GiftViewModel> giftViewModelProvider() {
      Provider<GiftViewModel> provider = giftViewModelProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
        giftViewModelProvider = (Provider) provider;
      }
      return (Provider<GiftViewModel>) provider;
    }

    private Provider<ImageSelectorViewModel> imageSelectorViewModelProvider() {
      Provider<ImageSelectorViewModel> provider = imageSelectorViewModelProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
        imageSelectorViewModelProvider = (Provider) provider;
      }
      return (Provider<ImageSelectorViewModel>) provider;
    }

    private Provider<LoadMessageViewModel> loadMessageViewModelProvider() {
      Provider<LoadMessageViewModel> provider = loadMessageViewModelProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
        loadMessageViewModelProvider = (Provider) provider;
      }
      return (Provider<LoadMessageViewModel>) provider;
    }

    private Provider<LoginCodeViewModel> loginCodeViewModelProvider() {
      Provider<LoginCodeViewModel> provider = loginCodeViewModelProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
        loginCodeViewModelProvider = (Provider) provider;
      }
      return (Provider<LoginCodeViewModel>) provider;
    }

    private Provider<LoginPwdViewModel> loginPwdViewModelProvider() {
      Provider<LoginPwdViewModel> provider = loginPwdViewModelProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
        loginPwdViewModelProvider = (Provider) provider;
      }
      return (Provider<LoginPwdViewModel>) provider;
    }

    private Provider<LoginViewModel> loginViewModelProvider() {
      Provider<LoginViewModel> provider = loginViewModelProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
        loginViewModelProvider = (Provider) provider;
      }
      return (Provider<LoginViewModel>) provider;
    }

    private Provider<MessageTextViewModel> messageTextViewModelProvider() {
      Provider<MessageTextViewModel> provider = messageTextViewModelProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
        messageTextViewModelProvider = (Provider) provider;
      }
      return (Provider<MessageTextViewModel>) provider;
    }

    /**
     * Id 10 routes to mineViewModel(). Ids run from 0 to 22 in the same order as the map entries.
     */
    private Provider<MineViewModel> mineViewModelProvider() {
      Provider<MineViewModel> provider = mineViewModelProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
        mineViewModelProvider = (Provider) provider;
      }
      return (Provider<MineViewModel>) provider;
    }

    private Provider<RelationFansViewModelA> relationFansViewModelAProvider() {
      Provider<RelationFansViewModelA> provider = relationFansViewModelAProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
        relationFansViewModelAProvider = (Provider) provider;
      }
      return (Provider<RelationFansViewModelA>) provider;
    }

    private Provider<RelationFansViewModel> relationFansViewModelProvider() {
      Provider<RelationFansViewModel> provider = relationFansViewModelProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
        relationFansViewModelProvider = (Provider) provider;
      }
      return (Provider<RelationFansViewModel>) provider;
    }

    private Provider<RelationFollowViewModelA> relationFollowViewModelAProvider() {
      Provider<RelationFollowViewModelA> provider = relationFollowViewModelAProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
        relationFollowViewModelAProvider = (Provider) provider;
      }
      return (Provider<RelationFollowViewModelA>) provider;
    }

    private Provider<RelationFollowViewModel> relationFollowViewModelProvider() {
      Provider<RelationFollowViewModel> provider = relationFollowViewModelProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
        relationFollowViewModelProvider = (Provider) provider;
      }
      return (Provider<RelationFollowViewModel>) provider;
    }

    private Provider<RelationFriendViewModelA> relationFriendViewModelAProvider() {
      Provider<RelationFriendViewModelA> provider = relationFriendViewModelAProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
        relationFriendViewModelAProvider = (Provider) provider;
      }
      return (Provider<RelationFriendViewModelA>) provider;
    }

    private Provider<RelationFriendViewModel> relationFriendViewModelProvider() {
      Provider<RelationFriendViewModel> provider = relationFriendViewModelProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
        relationFriendViewModelProvider = (Provider) provider;
      }
      return (Provider<RelationFriendViewModel>) provider;
    }

    private Provider<ResetPwdViewModel> resetPwdViewModelProvider() {
      Provider<ResetPwdViewModel> provider = resetPwdViewModelProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
        resetPwdViewModelProvider = (Provider) provider;
      }
      return (Provider<ResetPwdViewModel>) provider;
    }

    private Provider<SelectChatViewModel> selectChatViewModelProvider() {
      Provider<SelectChatViewModel> provider = selectChatViewModelProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
        selectChatViewModelProvider = (Provider) provider;
      }
      return (Provider<SelectChatViewModel>) provider;
    }

    private Provider<SexSelectViewModel> sexSelectViewModelProvider() {
      Provider<SexSelectViewModel> provider = sexSelectViewModelProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
        sexSelectViewModelProvider = (Provider) provider;
      }
      return (Provider<SexSelectViewModel>) provider;
    }

    private Provider<VideoMessageViewModel> videoMessageViewModelProvider() {
      Provider<VideoMessageViewModel> provider = videoMessageViewModelProvider;
      if (provider == null) {
        provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 20);
        videoMessageViewModelProvider = (Provider) provider;
      }
      return (Provider<VideoMessageViewModel>) provider;
    }

    private Provider<VideoViewModel> videoViewModelProvider() {
      Provider<VideoViewModel> provider = videoViewModelProvider;
      if (provider == null) {
        // Id 21 selects videoViewModel(), which builds a VideoViewModel from MineRepository alone.
        provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 21);
        videoViewModelProvider = (Provider) provider;
      }
      return (Provider<VideoViewModel>) provider;
    }

    private Provider<VoiceViewModel> voiceViewModelProvider() {
      Provider<VoiceViewModel> provider = voiceViewModelProvider;
      if (provider == null) {
        // Id 22 is the highest id in use. A new view model would need the next free id, a new case
        // in get(), and a new map entry.
        provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 22);
        voiceViewModelProvider = (Provider) provider;
      }
      return (Provider<VoiceViewModel>) provider;
    }

    /**
     * A single Provider class covers all 23 view models, chosen by an integer id rather than a
     * class per view model. It holds references to its parents so get() can call the private
     * factory methods on viewModelCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerMiChatApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction. It decides on every get() call which view model is built.
       */
      private final int id;

      SwitchingProvider(DaggerMiChatApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Builds a new instance on each call and never caches it. Keeping one instance per owner is
       * left to whoever calls get(). The unchecked cast relies on each id being created only by
       * the accessor whose Provider type matches that case.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Maps ids 0 through 22 one to one onto the factory methods. The order here, the accessor
        // ids and the map entries all have to stay aligned.
        switch (id) {
          case 0: // com.obtarel.michat.viewmodel.home.ChatSquareViewModel 
          return (T) viewModelCImpl.chatSquareViewModel();

          case 1: // com.obtarel.michat.viewmodel.dynamic.DynamicViewModel 
          return (T) viewModelCImpl.dynamicViewModel();

          case 2: // com.obtarel.michat.viewmodel.home.DynamicViewModel 
          // Id 2 builds the home-package DynamicViewModel via dynamicViewModel2, not the
          // dynamic-package class of case 1.
          return (T) viewModelCImpl.dynamicViewModel2();

          case 3: // com.obtarel.michat.viewmodel.GiftViewModel 
          return (T) viewModelCImpl.giftViewModel();

          case 4: // com.obtarel.michat.viewmodel.message.ImageSelectorViewModel 
          return (T) viewModelCImpl.imageSelectorViewModel();

          case 5: // com.obtarel.michat.viewmodel.message.LoadMessageViewModel 
          return (T) viewModelCImpl.loadMessageViewModel();

          case 6: // com.obtarel.michat.viewmodel.login.LoginCodeViewModel 
          return (T) viewModelCImpl.loginCodeViewModel();

          case 7: // com.obtarel.michat.viewmodel.login.LoginPwdViewModel 
          return (T) viewModelCImpl.loginPwdViewModel();

          case 8: // com.obtarel.michat.viewmodel.login.LoginViewModel 
          return (T) viewModelCImpl.loginViewModel();

          case 9: // com.obtarel.michat.viewmodel.message.MessageTextViewModel 
          return (T) viewModelCImpl.messageTextViewModel();

          case 10: // com.obtarel.michat.viewmodel.mine.MineViewModel 
          return (T) viewModelCImpl.mineViewModel();

          case 11: // com.obtarel.michat.viewmodel.message.RelationFansViewModelA 
          return (T) viewModelCImpl.relationFansViewModelA();

          case 12: // com.obtarel.michat.viewmodel.message.RelationFansViewModel 
          return (T) viewModelCImpl.relationFansViewModel();

          case 13: // com.obtarel.michat.viewmodel.message.RelationFollowViewModelA 
          return (T) viewModelCImpl.relationFollowViewModelA();

          case 14: // com.obtarel.michat.viewmodel.message.RelationFollowViewModel 
          return (T) viewModelCImpl.relationFollowViewModel();

          case 15: // com.obtarel.michat.viewmodel.message.RelationFriendViewModelA 
          return (T) viewModelCImpl.relationFriendViewModelA();

          case 16: // com.obtarel.michat.viewmodel.message.RelationFriendViewModel 
          return (T) viewModelCImpl.relationFriendViewModel();

          case 17: // com.obtarel.michat.viewmodel.login.ResetPwdViewModel 
          return (T) viewModelCImpl.resetPwdViewModel();

          case 18: // com.obtarel.michat.viewmodel.home.SelectChatViewModel 
          return (T) viewModelCImpl.selectChatViewModel();

          case 19: // com.obtarel.michat.viewmodel.login.SexSelectViewModel 
          return (T) viewModelCImpl.sexSelectViewModel();

          case 20: // com.obtarel.michat.viewmodel.message.VideoMessageViewModel 
          return (T) viewModelCImpl.videoMessageViewModel();

          case 21: // com.obtarel.michat.viewmodel.mine.VideoViewModel 
          return (T) viewModelCImpl.videoViewModel();

          case 22: // com.obtarel.michat.viewmodel.message.VoiceViewModel 
          return (T) viewModelCImpl.voiceViewModel();

          // Reached only if a SwitchingProvider were made with an id outside 0 to 22. It throws
          // AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for one activity. It supplies the view-model factory pieces, the set of view-model
   * keys, and builders for fragment, view and view-model components, all tied to the same retained
   * component.
   */
  private static final class ActivityCImpl extends MiChatApplication_HiltComponents.ActivityC {
    private final DaggerMiChatApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerMiChatApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Gathers three inputs for the default view-model factory machinery: the Application from
     * applicationContextModule, the key set from getViewModelKeys(), and a new ViewModelCBuilder
     * parented by this activity's retained component. Each call builds all three again.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The ViewModelCBuilder here is not given a SavedStateHandle. It has to be set before that
      // builder's build() succeeds.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * Returns one key per view-model class, from the same 23 classes that getHiltViewModelMap
     * lists. ImmutableSet.of drops duplicates, so two equal keys would quietly shrink the set
     * rather than fail.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(ChatSquareViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DynamicViewModel_HiltModules_KeyModule_ProvideFactory.provide(), com.obtarel.michat.viewmodel.home.DynamicViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GiftViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ImageSelectorViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoadMessageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginPwdViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MessageTextViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MineViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RelationFansViewModelA_HiltModules_KeyModule_ProvideFactory.provide(), RelationFansViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RelationFollowViewModelA_HiltModules_KeyModule_ProvideFactory.provide(), RelationFollowViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RelationFriendViewModelA_HiltModules_KeyModule_ProvideFactory.provide(), RelationFriendViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ResetPwdViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectChatViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SexSelectViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoMessageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VoiceViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Also parented by the retained component, not the activity. View models built through it
     * share the retained component and singleton, never this activity component.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * Passes this activity component down so fragment components can delegate
     * getHiltInternalFactoryFactory back to it.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * View components built here have no fragment in their ancestor chain.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Every inject method in this class is empty: none of these activities has members to inject
     * here. They only satisfy the overridden declarations, so an activity that gains an injected
     * field would need a real body here.
     */
    @Override
    public void injectAboutActivity(AboutActivity aboutActivity) {
    }

    @Override
    public void injectAgreementActivity(AgreementActivity agreementActivity) {
    }

    @Override
    public void injectAppFeedbackActivity(AppFeedbackActivity appFeedbackActivity) {
    }

    @Override
    public void injectAppStartPagerActivity(AppStartPagerActivity appStartPagerActivity) {
    }

    @Override
    public void injectAudioRecordActivity(AudioRecordActivity audioRecordActivity) {
    }

    @Override
    public void injectAudioRecordChatActivity(AudioRecordChatActivity audioRecordChatActivity) {
    }

    @Override
    public void injectBindingPhoneActivity(BindingPhoneActivity bindingPhoneActivity) {
    }

    @Override
    public void injectBlackListActivity(BlackListActivity blackListActivity) {
    }

    @Override
    public void injectBuyWishActivity(BuyWishActivity buyWishActivity) {
    }

    /**
     * CallActivity lives in a utils package, not the view packages, but it uses the same activity
     * component and likewise receives no injections.
     */
    @Override
    public void injectCallActivity(CallActivity callActivity) {
    }

    @Override
    public void injectChatbiTaskActivity(ChatbiTaskActivity chatbiTaskActivity) {
    }

    @Override
    public void injectChatbiTaskDetailActivity(ChatbiTaskDetailActivity chatbiTaskDetailActivity) {
    }

    @Override
    public void injectComplaintActivity(ComplaintActivity complaintActivity) {
    }

    @Override
    public void injectCompletedChatbiTaskActivity(
        CompletedChatbiTaskActivity completedChatbiTaskActivity) {
    }

    @Override
    public void injectDynamicContentActivity(DynamicContentActivity dynamicContentActivity) {
    }

    @Override
    public void injectDynamicVideoActivity(DynamicVideoActivity dynamicVideoActivity) {
    }

    @Override
    public void injectEarnRankingListActivity(EarnRankingListActivity earnRankingListActivity) {
    }

    @Override
    public void injectEditDataActivity(EditDataActivity editDataActivity) {
    }

    @Override
    public void injectGodApplyActivity(GodApplyActivity godApplyActivity) {
    }

    @Override
    public void injectHideActivity(HideActivity hideActivity) {
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
    }

    @Override
    public void injectHomeActivityBack(HomeActivityBack homeActivityBack) {
    }

    @Override
    public void injectILikeDynamicActivity(ILikeDynamicActivity iLikeDynamicActivity) {
    }

    @Override
    public void injectImageSelectorActivity(ImageSelectorActivity imageSelectorActivity) {
    }

    @Override
    public void injectInAppBrowserBarActivity(InAppBrowserBarActivity inAppBrowserBarActivity) {
    }

    @Override
    public void injectInAppHtmlActivity(InAppHtmlActivity inAppHtmlActivity) {
    }

    @Override
    public void injectIncomeActivity(IncomeActivity incomeActivity) {
    }

    @Override
    public void injectIntimacyRankActivity(IntimacyRankActivity intimacyRankActivity) {
    }

    @Override
    public void injectInviteActivity(InviteActivity inviteActivity) {
    }

    /**
     * InviteContentActivity is imported from a model.data.bean package. It is handled like the
     * other activities, with an empty inject method.
     */
    @Override
    public void injectInviteContentActivity(InviteContentActivity inviteContentActivity) {
    }

    @Override
    public void injectLauncherActivity(LauncherActivity launcherActivity) {
    }

    @Override
    public void injectLockActivity(LockActivity lockActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectLookMeActivity(LookMeActivity lookMeActivity) {
    }

    @Override
    public void injectMapActivity(MapActivity mapActivity) {
    }

    @Override
    public void injectMapLookActivity(MapLookActivity mapLookActivity) {
    }

    @Override
    public void injectMessageChatActivity(MessageChatActivity messageChatActivity) {
    }

    @Override
    public void injectMineGiftActivity(MineGiftActivity mineGiftActivity) {
    }

    @Override
    public void injectMinePictureActivity(MinePictureActivity minePictureActivity) {
    }

    @Override
    public void injectMineRechargeActivity(MineRechargeActivity mineRechargeActivity) {
    }

    @Override
    public void injectMoreDynamicActivity(MoreDynamicActivity moreDynamicActivity) {
    }

    @Override
    public void injectMoreVideoActivity(MoreVideoActivity moreVideoActivity) {
    }

    @Override
    public void injectNearUserActivity(NearUserActivity nearUserActivity) {
    }

    @Override
    public void injectNoLoginActivity(NoLoginActivity noLoginActivity) {
    }

    @Override
    public void injectNoticeActivity(NoticeActivity noticeActivity) {
    }

    @Override
    public void injectPersonalDynamicActivity(PersonalDynamicActivity personalDynamicActivity) {
    }

    @Override
    public void injectPersonalHomeActivity(PersonalHomeActivity personalHomeActivity) {
    }

    @Override
    public void injectPictureActivity(PictureActivity pictureActivity) {
    }

    @Override
    public void injectPictureActivityTwo(PictureActivityTwo pictureActivityTwo) {
    }

    @Override
    public void injectPictureAlbumActivity(PictureAlbumActivity pictureAlbumActivity) {
    }

    @Override
    public void injectPushDynamicActivity(PushDynamicActivity pushDynamicActivity) {
    }

    @Override
    public void injectPushVideoActivity(PushVideoActivity pushVideoActivity) {
    }

    @Override
    public void injectPushWishActivity(PushWishActivity pushWishActivity) {
    }

    @Override
    public void injectRealNameAuthActivity(RealNameAuthActivity realNameAuthActivity) {
    }

    @Override
    public void injectRechargeActivity(RechargeActivity rechargeActivity) {
    }

    @Override
    public void injectResetPwdActivity(ResetPwdActivity resetPwdActivity) {
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
    }

    @Override
    public void injectSearchContentActivity(SearchContentActivity searchContentActivity) {
    }

    @Override
    public void injectSelfPhotoActivity(SelfPhotoActivity selfPhotoActivity) {
    }

    @Override
    public void injectSelfPictureActivity(SelfPictureActivity selfPictureActivity) {
    }

    @Override
    public void injectSelfVideoActivity(SelfVideoActivity selfVideoActivity) {
    }

    @Override
    public void injectSettingActivity(SettingActivity settingActivity) {
    }

    @Override
    public void injectSexActivity(SexActivity sexActivity) {
    }

    @Override
    public void injectSubmitApplyActivity(SubmitApplyActivity submitApplyActivity) {
    }

    @Override
    public void injectTestActivity(TestActivity testActivity) {
    }

    @Override
    public void injectUploadPhotoActivity(UploadPhotoActivity uploadPhotoActivity) {
    }

    @Override
    public void injectVideoActivity(VideoActivity videoActivity) {
    }

    @Override
    public void injectVideoMessageActivity(VideoMessageActivity videoMessageActivity) {
    }

    @Override
    public void injectVipActivity(VipActivity vipActivity) {
    }

    @Override
    public void injectVoiceActivity(VoiceActivity voiceActivity) {
    }

    /**
     * Empty, like the rest. This activity is wired into the activity component the same way.
     */
    @Override
    public void injectWXPayEntryActivity(WXPayEntryActivity wXPayEntryActivity) {
    }

    @Override
    public void injectWebViewActivity(WebViewActivity webViewActivity) {
    }

    @Override
    public void injectWishActivity(WishActivity wishActivity) {
    }

    @Override
    public void injectWithDrawActivity(WithDrawActivity withDrawActivity) {
    }

    @Override
    public void injectWithDrawActivityTwo(WithDrawActivityTwo withDrawActivityTwo) {
    }

    @Override
    public void injectYouthModeActivity(YouthModeActivity youthModeActivity) {
    }

    /**
     * Last activity injection point, also empty. All activity-level wiring in this file lives in
     * the factory and builder methods above.
     */
    @Override
    public void injectYouthModeActivityBack(YouthModeActivityBack youthModeActivityBack) {
    }
  }
}
