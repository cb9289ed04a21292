package app.res.strings;

/**
 * The type String ids.
 */
public final class StringIds {

    /**
     * The constant abc_action_bar_home_description.
     */
    public static final int abc_action_bar_home_description = 2131820558;
    /**
     * The constant abc_action_bar_up_description.
     */
    public static final int abc_action_bar_up_description = 2131820559;
    /**
     * The constant abc_action_menu_overflow_description.
     */
    public static final int abc_action_menu_overflow_description = 2131820560;
    /**
     * The constant abc_action_mode_done.
     */
    public static final int abc_action_mode_done = 2131820561;
    /**
     * The constant abc_activity_chooser_view_see_all.
     */
    public static final int abc_activity_chooser_view_see_all = 2131820562;
    /**
     * The constant abc_activitychooserview_choose_application.
     */
    public static final int abc_activitychooserview_choose_application = 2131820563;
    /**
     * The constant abc_capital_off.
     */
    public static final int abc_capital_off = 2131820564;
    /**
     * The constant abc_capital_on.
     */
    public static final int abc_capital_on = 2131820565;
    /**
     * The constant abc_menu_alt_shortcut_label.
     */
    public static final int abc_menu_alt_shortcut_label = 2131820566;
    /**
     * The constant abc_menu_ctrl_shortcut_label.
     */
    public static final int abc_menu_ctrl_shortcut_label = 2131820567;
    /**
     * The constant abc_menu_delete_shortcut_label.
     */
    public static final int abc_menu_delete_shortcut_label = 2131820568;
    /**
     * The constant abc_menu_enter_shortcut_label.
     */
    public static final int abc_menu_enter_shortcut_label = 2131820569;
    /**
     * The constant abc_menu_function_shortcut_label.
     */
    public static final int abc_menu_function_shortcut_label = 2131820570;
    /**
     * The constant abc_menu_meta_shortcut_label.
     */
    public static final int abc_menu_meta_shortcut_label = 2131820571;
    /**
     * The constant abc_menu_shift_shortcut_label.
     */
    public static final int abc_menu_shift_shortcut_label = 2131820572;
    /**
     * The constant abc_menu_space_shortcut_label.
     */
    public static final int abc_menu_space_shortcut_label = 2131820573;
    /**
     * The constant abc_menu_sym_shortcut_label.
     */
    public static final int abc_menu_sym_shortcut_label = 2131820574;
    /**
     * The constant abc_prepend_shortcut_label.
     */
    public static final int abc_prepend_shortcut_label = 2131820575;
    /**
     * The constant abc_search_hint.
     */
    public static final int abc_search_hint = 2131820576;
    /**
     * The constant abc_searchview_description_clear.
     */
    public static final int abc_searchview_description_clear = 2131820577;
    /**
     * The constant abc_searchview_description_query.
     */
    public static final int abc_searchview_description_query = 2131820578;
    /**
     * The constant abc_searchview_description_search.
     */
    public static final int abc_searchview_description_search = 2131820579;
    /**
     * The constant abc_searchview_description_submit.
     */
    public static final int abc_searchview_description_submit = 2131820580;
    /**
     * The constant abc_searchview_description_voice.
     */
    public static final int abc_searchview_description_voice = 2131820581;
    /**
     * The constant abc_shareactionprovider_share_with.
     */
    public static final int abc_shareactionprovider_share_with = 2131820582;
    /**
     * The constant abc_shareactionprovider_share_with_application.
     */
    public static final int abc_shareactionprovider_share_with_application = 2131820583;
    /**
     * The constant abc_toolbar_collapse_description.
     */
    public static final int abc_toolbar_collapse_description = 2131820584;
    /**
     * The constant appbar_scrolling_view_behavior.
     */
    public static final int appbar_scrolling_view_behavior = 2131820593;
    /**
     * The constant common_google_play_services_unknown_issue.
     */
    public static final int common_google_play_services_unknown_issue = 2131820621;
    /**
     * The constant gmts_ad_units.
     */
    public static final int gmts_ad_units = 2131820680;
    /**
     * The constant gmts_button_load_ads.
     */
    public static final int gmts_button_load_ads = 2131820686;
    /**
     * The constant gmts_button_ok.
     */
    public static final int gmts_button_ok = 2131820687;
    /**
     * The constant gmts_custom_event.
     */
    public static final int gmts_custom_event = 2131820691;
    /**
     * The constant gmts_disclaimer_text.
     */
    public static final int gmts_disclaimer_text = 2131820694;
    /**
     * The constant gmts_loading_ads_message.
     */
    public static final int gmts_loading_ads_message = 2131820716;
    /**
     * The constant gmts_register_device_button.
     */
    public static final int gmts_register_device_button = 2131820752;
    /**
     * The constant gmts_register_device_detail.
     */
    public static final int gmts_register_device_detail = 2131820753;
    /**
     * The constant gmts_register_device_dismiss.
     */
    public static final int gmts_register_device_dismiss = 2131820754;
    /**
     * The constant gmts_register_device_title.
     */
    public static final int gmts_register_device_title = 2131820755;
    /**
     * The constant gmts_retrieved_assets.
     */
    public static final int gmts_retrieved_assets = 2131820756;
    /**
     * The constant gmts_section_ad_load.
     */
    public static final int gmts_section_ad_load = 2131820759;
    /**
     * The constant gmts_section_mapped_ad_unit_info.
     */
    public static final int gmts_section_mapped_ad_unit_info = 2131820764;
    /**
     * The constant item_view_role_description.
     */
    public static final int item_view_role_description = 2131820795;
    /**
     * The constant mtrl_badge_numberless_content_description.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820856;
    /**
     * The constant mtrl_exceed_max_badge_number_content_description.
     */
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820858;
    /**
     * The constant mtrl_exceed_max_badge_number_suffix.
     */
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820859;
    /**
     * The constant offline_notification_text.
     */
    public static final int offline_notification_text = 2131820900;
    /**
     * The constant offline_notification_title.
     */
    public static final int offline_notification_title = 2131820901;
    /**
     * The constant offline_opt_in_confirm.
     */
    public static final int offline_opt_in_confirm = 2131820902;
    /**
     * The constant offline_opt_in_confirmation.
     */
    public static final int offline_opt_in_confirmation = 2131820903;
    /**
     * The constant offline_opt_in_decline.
     */
    public static final int offline_opt_in_decline = 2131820904;
    /**
     * The constant offline_opt_in_message.
     */
    public static final int offline_opt_in_message = 2131820905;
    /**
     * The constant offline_opt_in_title.
     */
    public static final int offline_opt_in_title = 2131820906;
    /**
     * The constant s1.
     */
    public static final int s1 = 2131820936;
    /**
     * The constant s2.
     */
    public static final int s2 = 2131820937;
    /**
     * The constant s3.
     */
    public static final int s3 = 2131820938;
    /**
     * The constant s4.
     */
    public static final int s4 = 2131820939;
    /**
     * The constant s5.
     */
    public static final int s5 = 2131820940;
    /**
     * The constant s6.
     */
    public static final int s6 = 2131820941;
    /**
     * The constant s7.
     */
    public static final int s7 = 2131820942;
    /**
     * The constant search_menu_title.
     */
    public static final int search_menu_title = 2131820946;
    /**
     * The constant status_bar_notification_info_overflow.
     */
    public static final int status_bar_notification_info_overflow = 2131820966;
    /**
     * The constant gmts_ad_format_load_success_title.
     */
    public static final int gmts_ad_format_load_success_title;
    /**
     * The constant gmts_ad_load.
     */
    public static final int gmts_ad_load;
    /**
     * The constant gmts_ad_load_in_progress_title.
     */
    public static final int gmts_ad_load_in_progress_title;
    /**
     * The constant gmts_ad_source_custom_event_title_format.
     */
    public static final int gmts_ad_source_custom_event_title_format;
    /**
     * The constant gmts_ad_unit_details_title.
     */
    public static final int gmts_ad_unit_details_title;
    /**
     * The constant gmts_ad_unit_format_label_format.
     */
    public static final int gmts_ad_unit_format_label_format;
    /**
     * The constant gmts_ad_unit_id.
     */
    public static final int gmts_ad_unit_id;
    /**
     * The constant gmts_adapter.
     */
    public static final int gmts_adapter;
    /**
     * The constant gmts_adapter_initialization_status.
     */
    public static final int gmts_adapter_initialization_status;
    /**
     * The constant gmts_button_agree.
     */
    public static final int gmts_button_agree;
    /**
     * The constant gmts_button_cancel.
     */
    public static final int gmts_button_cancel;
    /**
     * The constant gmts_button_load_ad.
     */
    public static final int gmts_button_load_ad;
    /**
     * The constant gmts_button_show_ad.
     */
    public static final int gmts_button_show_ad;
    /**
     * The constant gmts_button_try_again.
     */
    public static final int gmts_button_try_again;
    /**
     * The constant gmts_compatible_with_format_ads.
     */
    public static final int gmts_compatible_with_format_ads;
    /**
     * The constant gmts_disclaimer_confirmation.
     */
    public static final int gmts_disclaimer_confirmation;
    /**
     * The constant gmts_disclaimer_link_text.
     */
    public static final int gmts_disclaimer_link_text;
    /**
     * The constant gmts_disclaimer_title.
     */
    public static final int gmts_disclaimer_title;
    /**
     * The constant gmts_error_internal_error.
     */
    public static final int gmts_error_internal_error;
    /**
     * The constant gmts_error_invalid_request.
     */
    public static final int gmts_error_invalid_request;
    /**
     * The constant gmts_error_missing_components_message.
     */
    public static final int gmts_error_missing_components_message;
    /**
     * The constant gmts_error_missing_components_title.
     */
    public static final int gmts_error_missing_components_title;
    /**
     * The constant gmts_error_network_error.
     */
    public static final int gmts_error_network_error;
    /**
     * The constant gmts_error_no_fill_message.
     */
    public static final int gmts_error_no_fill_message;
    /**
     * The constant gmts_error_no_fill_title.
     */
    public static final int gmts_error_no_fill_title;
    /**
     * The constant gmts_error_unsupported_ad_load_format.
     */
    public static final int gmts_error_unsupported_ad_load_format;
    /**
     * The constant gmts_error_yield_partner_no_fill_message.
     */
    public static final int gmts_error_yield_partner_no_fill_message;
    /**
     * The constant gmts_error_yield_partner_no_fill_title.
     */
    public static final int gmts_error_yield_partner_no_fill_title;
    /**
     * The constant gmts_failing_ad_units.
     */
    public static final int gmts_failing_ad_units;
    /**
     * The constant gmts_format.
     */
    public static final int gmts_format;
    /**
     * The constant gmts_format_banner.
     */
    public static final int gmts_format_banner;
    /**
     * The constant gmts_format_banner_interstitial.
     */
    public static final int gmts_format_banner_interstitial;
    /**
     * The constant gmts_format_interstitial.
     */
    public static final int gmts_format_interstitial;
    /**
     * The constant gmts_format_native.
     */
    public static final int gmts_format_native;
    /**
     * The constant gmts_format_rewarded.
     */
    public static final int gmts_format_rewarded;
    /**
     * The constant gmts_found.
     */
    public static final int gmts_found;
    /**
     * The constant gmts_info_label.
     */
    public static final int gmts_info_label;
    /**
     * The constant gmts_link_text_learn_more.
     */
    public static final int gmts_link_text_learn_more;
    /**
     * The constant gmts_loading_ads_title.
     */
    public static final int gmts_loading_ads_title;
    /**
     * The constant gmts_log_text_app_id_missing.
     */
    public static final int gmts_log_text_app_id_missing;
    /**
     * The constant gmts_log_text_device_not_registered.
     */
    public static final int gmts_log_text_device_not_registered;
    /**
     * The constant gmts_manifest.
     */
    public static final int gmts_manifest;
    /**
     * The constant gmts_mapped_ad_unit_details_title.
     */
    public static final int gmts_mapped_ad_unit_details_title;
    /**
     * The constant gmts_mapped_ad_units.
     */
    public static final int gmts_mapped_ad_units;
    /**
     * The constant gmts_native_advertiser.
     */
    public static final int gmts_native_advertiser;
    /**
     * The constant gmts_native_body.
     */
    public static final int gmts_native_body;
    /**
     * The constant gmts_native_contains_video_false.
     */
    public static final int gmts_native_contains_video_false;
    /**
     * The constant gmts_native_contains_video_true.
     */
    public static final int gmts_native_contains_video_true;
    /**
     * The constant gmts_native_cta.
     */
    public static final int gmts_native_cta;
    /**
     * The constant gmts_native_headline.
     */
    public static final int gmts_native_headline;
    /**
     * The constant gmts_native_icon.
     */
    public static final int gmts_native_icon;
    /**
     * The constant gmts_native_image.
     */
    public static final int gmts_native_image;
    /**
     * The constant gmts_native_price.
     */
    public static final int gmts_native_price;
    /**
     * The constant gmts_native_star_rating.
     */
    public static final int gmts_native_star_rating;
    /**
     * The constant gmts_native_store.
     */
    public static final int gmts_native_store;
    /**
     * The constant gmts_no_ad_units_found.
     */
    public static final int gmts_no_ad_units_found;
    /**
     * The constant gmts_no_yield_groups_found.
     */
    public static final int gmts_no_yield_groups_found;
    /**
     * The constant gmts_no_yield_partners_found.
     */
    public static final int gmts_no_yield_partners_found;
    /**
     * The constant gmts_not_found.
     */
    public static final int gmts_not_found;
    /**
     * The constant gmts_not_tested_label.
     */
    public static final int gmts_not_tested_label;
    /**
     * The constant gmts_not_tested_message.
     */
    public static final int gmts_not_tested_message;
    /**
     * The constant gmts_not_tested_title.
     */
    public static final int gmts_not_tested_title;
    /**
     * The constant gmts_num_ads_selected.
     */
    public static final int gmts_num_ads_selected;
    /**
     * The constant gmts_open_bidding_load_error_inititialization_format.
     */
    public static final int gmts_open_bidding_load_error_inititialization_format;
    /**
     * The constant gmts_open_bidding_load_error_test_device_format.
     */
    public static final int gmts_open_bidding_load_error_test_device_format;
    /**
     * The constant gmts_open_bidding_partner.
     */
    public static final int gmts_open_bidding_partner;
    /**
     * The constant gmts_open_bidding_partner_format.
     */
    public static final int gmts_open_bidding_partner_format;
    /**
     * The constant gmts_open_bidding_partners.
     */
    public static final int gmts_open_bidding_partners;
    /**
     * The constant gmts_parameter_label.
     */
    public static final int gmts_parameter_label;
    /**
     * The constant gmts_placeholder_search_ad_source.
     */
    public static final int gmts_placeholder_search_ad_source;
    /**
     * The constant gmts_placeholder_search_ad_units.
     */
    public static final int gmts_placeholder_search_ad_units;
    /**
     * The constant gmts_placeholder_search_yield_groups.
     */
    public static final int gmts_placeholder_search_yield_groups;
    /**
     * The constant gmts_placeholder_search_yield_partner.
     */
    public static final int gmts_placeholder_search_yield_partner;
    /**
     * The constant gmts_sdk.
     */
    public static final int gmts_sdk;
    /**
     * The constant gmts_search_title.
     */
    public static final int gmts_search_title;
    /**
     * The constant gmts_section_ad_source_configuration.
     */
    public static final int gmts_section_ad_source_configuration;
    /**
     * The constant gmts_section_ad_unit_info.
     */
    public static final int gmts_section_ad_unit_info;
    /**
     * The constant gmts_section_configuration_errors.
     */
    public static final int gmts_section_configuration_errors;
    /**
     * The constant gmts_section_implementation.
     */
    public static final int gmts_section_implementation;
    /**
     * The constant gmts_section_missing_components.
     */
    public static final int gmts_section_missing_components;
    /**
     * The constant gmts_section_open_bidding_ad_sources.
     */
    public static final int gmts_section_open_bidding_ad_sources;
    /**
     * The constant gmts_section_open_bidding_yield_partners.
     */
    public static final int gmts_section_open_bidding_yield_partners;
    /**
     * The constant gmts_section_waterfall_ad_sources.
     */
    public static final int gmts_section_waterfall_ad_sources;
    /**
     * The constant gmts_section_waterfall_ad_yield_partners.
     */
    public static final int gmts_section_waterfall_ad_yield_partners;
    /**
     * The constant gmts_section_working.
     */
    public static final int gmts_section_working;
    /**
     * The constant gmts_section_yield_group_info.
     */
    public static final int gmts_section_yield_group_info;
    /**
     * The constant gmts_section_yield_partner_configuration.
     */
    public static final int gmts_section_yield_partner_configuration;
    /**
     * The constant gmts_status_not_ready.
     */
    public static final int gmts_status_not_ready;
    /**
     * The constant gmts_status_ready.
     */
    public static final int gmts_status_ready;
    /**
     * The constant gmts_subtitle_open_bidding_ad_source.
     */
    public static final int gmts_subtitle_open_bidding_ad_source;
    /**
     * The constant gmts_subtitle_waterfall_ad_source.
     */
    public static final int gmts_subtitle_waterfall_ad_source;
    /**
     * The constant gmts_used_by.
     */
    public static final int gmts_used_by;
    /**
     * The constant gmts_version_string_format.
     */
    public static final int gmts_version_string_format;
    /**
     * The constant gmts_working_ad_units.
     */
    public static final int gmts_working_ad_units;
    /**
     * The constant gmts_yield_groupID.
     */
    public static final int gmts_yield_groupID;
    /**
     * The constant gmts_yield_group_details_title.
     */
    public static final int gmts_yield_group_details_title;
    /**
     * The constant gmts_yield_group_format_label_format.
     */
    public static final int gmts_yield_group_format_label_format;
    /**
     * The constant gmts_yield_groups.
     */
    public static final int gmts_yield_groups;
    /**
     * The constant gmts_yield_partner_not_tested_message.
     */
    public static final int gmts_yield_partner_not_tested_message;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Every value here is set in this static block instead of in its declaration, so none of
        // these fields is a compile-time constant. Other classes read them at run time and do not
        // inline them. For the same reason, they cannot be used as case labels in a switch
        // statement; use if/else comparisons instead.
        gmts_ad_format_load_success_title = 2131820673;
        gmts_ad_load = 2131820674;
        gmts_ad_load_in_progress_title = 2131820675;
        gmts_ad_source_custom_event_title_format = 2131820676;
        gmts_ad_unit_details_title = 2131820677;
        gmts_ad_unit_format_label_format = 2131820678;
        gmts_ad_unit_id = 2131820679;
        // The jump from 2131820679 to 2131820681 skips 2131820680, which is already assigned to
        // gmts_ad_units above.
        gmts_adapter = 2131820681;
        gmts_adapter_initialization_status = 2131820682;
        gmts_button_agree = 2131820683;
        gmts_button_cancel = 2131820684;
        gmts_button_load_ad = 2131820685;
        // The jump from 2131820685 to 2131820688 skips 2131820686 and 2131820687. These belong to
        // gmts_button_load_ads and gmts_button_ok, which are declared with inline constant values.
        gmts_button_show_ad = 2131820688;
        gmts_button_try_again = 2131820689;
        gmts_compatible_with_format_ads = 2131820690;
        // The number 2131820691 is left out here because gmts_custom_event already holds it as a
        // compile-time constant.
        gmts_disclaimer_confirmation = 2131820692;
        gmts_disclaimer_link_text = 2131820693;
        // The number 2131820694 is skipped because gmts_disclaimer_text, declared above, already
        // uses it.
        gmts_disclaimer_title = 2131820695;
        gmts_error_internal_error = 2131820696;
        gmts_error_invalid_request = 2131820697;
        gmts_error_missing_components_message = 2131820698;
        gmts_error_missing_components_title = 2131820699;
        gmts_error_network_error = 2131820700;
        gmts_error_no_fill_message = 2131820701;
        gmts_error_no_fill_title = 2131820702;
        gmts_error_unsupported_ad_load_format = 2131820703;
        gmts_error_yield_partner_no_fill_message = 2131820704;
        gmts_error_yield_partner_no_fill_title = 2131820705;
        gmts_failing_ad_units = 2131820706;
        gmts_format = 2131820707;
        gmts_format_banner = 2131820708;
        gmts_format_banner_interstitial = 2131820709;
        gmts_format_interstitial = 2131820710;
        gmts_format_native = 2131820711;
        gmts_format_rewarded = 2131820712;
        gmts_found = 2131820713;
        gmts_info_label = 2131820714;
        gmts_link_text_learn_more = 2131820715;
        // The step from 2131820715 to 2131820717 leaves 2131820716 to gmts_loading_ads_message.
        gmts_loading_ads_title = 2131820717;
        gmts_log_text_app_id_missing = 2131820718;
        gmts_log_text_device_not_registered = 2131820719;
        gmts_manifest = 2131820720;
        gmts_mapped_ad_unit_details_title = 2131820721;
        gmts_mapped_ad_units = 2131820722;
        gmts_native_advertiser = 2131820723;
        gmts_native_body = 2131820724;
        gmts_native_contains_video_false = 2131820725;
        gmts_native_contains_video_true = 2131820726;
        gmts_native_cta = 2131820727;
        gmts_native_headline = 2131820728;
        gmts_native_icon = 2131820729;
        gmts_native_image = 2131820730;
        gmts_native_price = 2131820731;
        gmts_native_star_rating = 2131820732;
        gmts_native_store = 2131820733;
        gmts_no_ad_units_found = 2131820734;
        gmts_no_yield_groups_found = 2131820735;
        gmts_no_yield_partners_found = 2131820736;
        gmts_not_found = 2131820737;
        gmts_not_tested_label = 2131820738;
        gmts_not_tested_message = 2131820739;
        gmts_not_tested_title = 2131820740;
        gmts_num_ads_selected = 2131820741;
        gmts_open_bidding_load_error_inititialization_format = 2131820742;
        gmts_open_bidding_load_error_test_device_format = 2131820743;
        gmts_open_bidding_partner = 2131820744;
        gmts_open_bidding_partner_format = 2131820745;
        gmts_open_bidding_partners = 2131820746;
        gmts_parameter_label = 2131820747;
        gmts_placeholder_search_ad_source = 2131820748;
        gmts_placeholder_search_ad_units = 2131820749;
        gmts_placeholder_search_yield_groups = 2131820750;
        gmts_placeholder_search_yield_partner = 2131820751;
        // The gap from 2131820751 to 2131820757 covers five ids taken above. 2131820752 through
        // 2131820755 are the four gmts_register_device_* strings, and 2131820756 is
        // gmts_retrieved_assets.
        gmts_sdk = 2131820757;
        gmts_search_title = 2131820758;
        // The number 2131820759 is skipped because gmts_section_ad_load holds it.
        gmts_section_ad_source_configuration = 2131820760;
        gmts_section_ad_unit_info = 2131820761;
        gmts_section_configuration_errors = 2131820762;
        gmts_section_implementation = 2131820763;
        // The step from 2131820763 to 2131820765 leaves 2131820764 to
        // gmts_section_mapped_ad_unit_info.
        gmts_section_missing_components = 2131820765;
        gmts_section_open_bidding_ad_sources = 2131820766;
        gmts_section_open_bidding_yield_partners = 2131820767;
        gmts_section_waterfall_ad_sources = 2131820768;
        gmts_section_waterfall_ad_yield_partners = 2131820769;
        gmts_section_working = 2131820770;
        gmts_section_yield_group_info = 2131820771;
        gmts_section_yield_partner_configuration = 2131820772;
        gmts_status_not_ready = 2131820773;
        gmts_status_ready = 2131820774;
        gmts_subtitle_open_bidding_ad_source = 2131820775;
        gmts_subtitle_waterfall_ad_source = 2131820776;
        gmts_used_by = 2131820777;
        gmts_version_string_format = 2131820778;
        gmts_working_ad_units = 2131820779;
        gmts_yield_groupID = 2131820780;
        gmts_yield_group_details_title = 2131820781;
        gmts_yield_group_format_label_format = 2131820782;
        gmts_yield_groups = 2131820783;
        // This is the highest id assigned in this block, 2131820784. The next id used in the class
        // is offline_notification_text at 2131820900.
        gmts_yield_partner_not_tested_message = 2131820784;
    }
}
