/*
 * Declares every texture the game draws, each under a numeric id, in one shared 1024 by 1024
 * atlas. registerTextures adds single images and tiled sheets. registerAnimations then defines
 * further ids taken from two of those textures, ids 0 and 10. Each id in registerTextures appears
 * only once across the plain and tiled entries.
 */
package app.game;

import graphics.TextureAtlas;

public class GameTextures extends TextureAtlas
{
	/**
	 * Built once when the class loads; the two arguments reach the TextureAtlas constructor as
	 * width and height.
	 */
	public static final GameTextures instance = new GameTextures(1024, 1024);

	protected GameTextures(int width, int height)
	{
		super(width, height);
	}

	@Override
	protected void registerTextures()
	{
		// The order here follows no id sequence. Ids 0 and 10 are used again by registerAnimations
		// below.
		addTexture(100, "ad_banner.tex");
		addTexture(0, "particle_sparks.tex");
		addTexture(106, "text_level_rank.tex");
		addTexture(107, "text_best_score.tex");
		addTexture(109, "coin_cost.tex");
		addTexture(110, "level_nail_bg.tex");
		addTexture(131, "text_game_list.tex");
		addTexture(112, "moregame_fade_top.tex");
		addTexture(113, "moregame_fade_bottom.tex");
		addTexture(129, "moregame_nail.tex");
		addTexture(114, "game_icon_bg.tex");
		addTexture(116, "text_coin_rank.tex");
		addTexture(117, "button_back.tex");
		addTexture(118, "text_no_more_coins.tex");
		addTexture(119, "my_coin_dialog_bg.tex");
		addTexture(120, "text_my_coins.tex");
		addTexture(121, "text_gain_coin_via.tex");
		addTexture(127, "button_close.tex");
		addTexture(133, "button_play.tex");
		addTexture(134, "button_coins.tex");
		addTexture(138, "button_rate.tex");
		addTexture(139, "button_share_icon.tex");
		addTexture(140, "button_more.tex");
		addTexture(10, "particle_bubbles.tex");
		addTexture(144, "text_level_paused.tex");
		addTexture(145, "text_level_passed.tex");
		addTexture(146, "title_level_failed.tex");
		addTexture(147, "button_quit.tex");
		addTexture(148, "button_retry.tex");
		addTexture(176, "button_leadboard.tex");
		addTexture(149, "text_score.tex");
		addTexture(150, "text_best_score_count.tex");
		addTexture(151, "button_continue.tex");
		addTexture(153, "button_resume.tex");
		addTexture(154, "button_restart.tex");
		addTexture(156, "text_nice.tex");
		addTexture(157, "text_perfect.tex");
		addTexture(158, "text_excellent.tex");
		addTexture(159, "text_magnificent.tex");
		addTexture(160, "text_greatshot.tex");
		addTexture(161, "text_ready.tex");
		addTexture(167, "text_level.tex");
		addTexture(175, "button_pause.tex");
		addTexture(177, "text_dlg_rank_no.tex");
		addTexture(178, "text_score_count.tex");
		addTexture(181, "text_init_paypal.tex");
		addTexture(184, "game_suggestion_bg.tex");
		addTexture(185, "game_suggestion_bt_free_download.tex");
		addTexture(186, "game_suggestion_bt_close.tex");
		addTexture(187, "game_rate_bg.tex");
		addTexture(188, "game_rate_bt_rate.tex");
		addTexture(189, "game_rate_bt_not_now.tex");
		addTexture(190, "bg_menu.tex");
		addTexture(192, "level_list_fade_up.tex");
		addTexture(193, "level_list_fade_bottom.tex");
		addTexture(194, "moregame_button_back.tex");
		addTexture(196, "level_progress.tex");
		addTexture(199, "light.tex");
		addTexture(200, "shoot_base.tex");
		addTexture(201, "level_loading_up.tex");
		addTexture(202, "level_loading_down.tex");
		addTexture(203, "text_level_loading.tex");
		addTexture(204, "text_level_loading_levelno.tex");
		addTexture(205, "shoot_base_line.tex");
		addTexture(206, "menu_title.tex");
		addTexture(207, "shoot_arrow.tex");
		addTexture(208, "item_red.tex");
		addTexture(209, "item_yellow.tex");
		addTexture(210, "item_green.tex");
		addTexture(211, "item_blue.tex");
		addTexture(212, "item_coin.tex");
		addTexture(213, "fragment_1.tex");
		addTexture(214, "fragment_2.tex");
		addTexture(215, "fragment_3.tex");
		addTexture(216, "fragment_4.tex");
		addTexture(217, "fragment_5.tex");
		addTexture(218, "fixed_points.tex");
		addTexture(219, "shoot_tray.tex");
		addTexture(220, "shoot_spring.tex");
		addTexture(221, "level_progress_mask.tex");
		addTexture(222, "level_progress_line.tex");
		addTexture(223, "button_help.tex");
		addTexture(224, "help_1.tex");
		addTexture(225, "help_2.tex");
		addTexture(226, "help_3.tex");
		addTexture(227, "help_4.tex");

		// textures split into a grid of columns and rows
		addTiledTexture(102, "font_gold_score.tex", 16, 1);
		// Like 102 above, 103 and 104 are 16 by 1 sheets, giving 16 cells. That is the same count
		// as the characters in the matching GameAudio font string.
		addTiledTexture(103, "font_loading_score.tex", 16, 1);
		addTiledTexture(104, "font_green_score.tex",16, 1);
		addTiledTexture(105, "level_status.tex", 3, 1);
		addTiledTexture(111, "coin.tex", 8, 1);
		addTiledTexture(108, "stars_big.tex", 2, 1);
		// Here the grid runs the other way, one by two, so these sheets hold two cells each; 130
		// below holds three.
		addTiledTexture(124, "button_ad_free.tex", 1, 2);
		addTiledTexture(125, "button_share_for_coin.tex", 1, 2);
		addTiledTexture(126, "button_rate_for_coin.tex", 1, 2);
		addTiledTexture(128, "running_clock.tex", 3, 1);
		addTiledTexture(130, "more_game_status.tex", 1, 3);
		addTiledTexture(136, "button_sound_icon.tex", 1, 2);
		addTiledTexture(137, "button_music_icon.tex", 1, 2);
		// A 3 by 3 grid gives nine cells.
		addTiledTexture(197, "bomb_effects.tex", 3, 3);
		// Each bomb colour has a six-cell sheet. Red, yellow and green cores sit four ids above
		// their bodies (20 and 24, 21 and 25, 22 and 26). Green's base is a single cell, and 27 is
		// the green mini sheet.
		addTiledTexture(20, "bomb_red.tex", 6 , 1);
		addTiledTexture(24, "bomb_red_core.tex", 6, 1);
		addTiledTexture(21, "bomb_yellow.tex", 6, 1);
		addTiledTexture(25, "bomb_yellow_core.tex", 6, 1);
		addTiledTexture(22, "bomb_green_base.tex", 1, 1);
		addTiledTexture(26, "bomb_green_core.tex", 6, 1);
		addTiledTexture(23, "bomb_blue.tex", 6, 1);
		addTiledTexture(27, "bomb_green_mini.tex", 6, 1);
	}

	@Override
	protected void registerAnimations()
	{
		// Each call names a source texture first, here 0 for particle_sparks.tex, then a new id
		// from 1 to 6. The fourth argument steps from 0 to 5 while the last stays 6, matching the
		// six calls.
		addSubTexture(0, 1, 0, 0, 1, 6);
		addSubTexture(0, 2, 0, 1, 1, 6);
		addSubTexture(0, 3, 0, 2, 1, 6);
		addSubTexture(0, 4, 0, 3, 1, 6);
		addSubTexture(0, 5, 0, 4, 1, 6);
		addSubTexture(0, 6, 0, 5, 1, 6);

		// The same pattern for particle_bubbles.tex, id 10, gives new ids 11 to 13. The fourth
		// argument steps from 0 to 2, and the last argument is 4.
		addSubTexture(10, 11, 0, 0, 1, 4);
		addSubTexture(10, 12, 0, 1, 1, 4);
		addSubTexture(10, 13, 0, 2, 1, 4);
	}
}
