/*
 * Holds one server response for the home screen as a tree of mutable beans: the outer object keeps
 * one list per section (slide, day, fanli, jp, newgame, getserver, getrecommendation,
 * homegamelists, editor, gamestypesall, coupons) plus three single Collection entries. Every
 * setter stores the reference it is given and every getter hands that same reference back, so no
 * list is copied and a caller that edits a returned list edits this object's state. Nothing is
 * filled in on construction: lists and Collection fields start null, ints at 0 and doubles at 0.0
 * until a setter runs. The only behavior in the file is Collection.onClick, which opens
 * CollectionActivity for the entry's id.
 */
package com.qualara.gamebox.domain;

import android.content.Intent;
import android.view.View;

import com.qualara.gamebox.ui.CollectionActivity;

import java.util.List;

/**
 * Top-level holder with no constructor logic and no validation; any mix of sections may be set or
 * left null, and setting one section never touches another.
 */
public class MainDataResult {
	/**
	 * Each list field stays null until its setter runs; there is no default empty list, so readers
	 * must check for null before iterating or calling size().
	 */
	private List<SlideBean> slide;
	private List<DayBean> day;
	private List<FanliBean> fanli;
	private List<JpBean> jp;
	private List<NewgameBean> newgame;
	/**
	 * Each element carries sid as well as gid, so an entry in this list can be told apart from
	 * other server entries of the same game.
	 */
	private List<GetserverBean> getserver;
	/**
	 * Three levels deep once filled: a list of groups, each group with its own list of GamesBean,
	 * each game with its own fuli list of strings.
	 */
	private List<GetrecommendationBean> getrecommendation;

	public List<SlideBean> getSlide() {
		return slide;
	}
	public void setSlide(List<SlideBean> slide) {
		this.slide = slide;
	}
	public List<FanliBean> getFanli() {
		return fanli;
	}
	public void setFanli(List<FanliBean> fanli) {
		this.fanli = fanli;
	}
	public List<DayBean> getDay() {
		return day;
	}
	public void setDay(List<DayBean> day) {
		this.day = day;
	}
	public List<JpBean> getJp() {
		return jp;
	}
	public void setJp(List<JpBean> jp) {
		this.jp = jp;
	}
	/**
	 * Two levels deep: the outer list holds groups and each inner list holds the GameBean entries
	 * of one group, so a pair of indexes (group, position) picks one game; for example
	 * get(1).get(0) is the first game of the second group. A null field, an empty outer list and
	 * an empty inner list are three different states to a caller.
	 */
	private List<List<GameBean>> homegamelists;
	/**
	 * Returns the stored nested list itself, so adding to an inner list here changes what every
	 * other reader of this object sees.
	 */
	public List<List<GameBean>> getHomegamelists() {
		return homegamelists;
	}
	public void setHomegamelists(List<List<GameBean>> homegamelists) {
		this.homegamelists = homegamelists;
	}

	public List<NewgameBean> getNewgame() {
		return newgame;
	}
	public void setNewgame(List<NewgameBean> newgame) {
		this.newgame = newgame;
	}
	public List<GetserverBean> getGetserver() {
		return getserver;
	}
	public void setGetserver(List<GetserverBean> getserver) {
		this.getserver = getserver;
	}


	/**
	 * Element of the getserver list; start_time is kept as raw text and never parsed here, so any
	 * ordering or formatting by time must parse it first.
	 */
	public static class GetserverBean{

		private int sid;
		private int gid;
		private String servername;
		/**
		 * Text, not a date type; sorting these strings only orders by time when every value uses
		 * the same fixed-width format.
		 */
		private String start_time;
		private String content;
		private String gamename;
		private String typeword;
		private String pic1;
		private String h5;
		/**
		 * List of plain strings rather than beans; null when never set, which callers must handle
		 * before showing tags.
		 */
		private List<String> fuli;
		private String game_tag;

		public String getGame_tag() {
			return game_tag;
		}

		public void setGame_tag(String game_tag) {
			this.game_tag = game_tag;
		}

		public int getGid() {
			return gid;
		}

		public void setGid(int gid) {
			this.gid = gid;
		}

		public String getStart_time() {
			return start_time;
		}

		public void setStart_time(String start_time) {
			this.start_time = start_time;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public int getSid() {
			return sid;
		}

		public void setSid(int sid) {
			this.sid = sid;
		}

		public String getServername() {
			return servername;
		}

		public void setServername(String servername) {
			this.servername = servername;
		}

		public String getGamename() {
			return gamename;
		}

		public void setGamename(String gamename) {
			this.gamename = gamename;
		}

		public String getTypeword() {
			return typeword;
		}

		public void setTypeword(String typeword) {
			this.typeword = typeword;
		}

		public String getPic1() {
			return pic1;
		}

		public void setPic1(String pic1) {
			this.pic1 = pic1;
		}

		public String getH5() {
			return h5;
		}

		public void setH5(String h5) {
			this.h5 = h5;
		}

		public List<String> getFuli() {
			return fuli;
		}

		public void setFuli(List<String> fuli) {
			this.fuli = fuli;
		}
	}
	/**
	 * Same two-level shape and GameBean element type as homegamelists; the backing field is
	 * declared just below the accessors, which Java allows because fields are visible across the
	 * whole class.
	 */
	public List<List<GameBean>> getEditor() {
		return editor;
	}
	public void setEditor(List<List<GameBean>> editor) {
		this.editor = editor;
	}
	private List<List<GameBean>> editor;

	public List<GetrecommendationBean> getGetrecommendation() {
		return getrecommendation;
	}

	public void setGetrecommendation(List<GetrecommendationBean> getrecommendation) {
		this.getrecommendation = getrecommendation;
	}

	/**
	 * Named group with its own id; its games list holds GamesBean, a nested type distinct from the
	 * file's other game beans.
	 */
	public static class GetrecommendationBean{

		private int id;
		private String name;
		private List<GamesBean> games;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		/**
		 * Returns the stored list reference; null when the group was built without games.
		 */
		public List<GamesBean> getGames() {
			return games;
		}

		public void setGames(List<GamesBean> games) {
			this.games = games;
		}

		/**
		 * Referenced from outside as MainDataResult.GetrecommendationBean.GamesBean; carries a
		 * subset of GameBean's data (no scoreavg, apkname or type fields), so code that reads
		 * those fields cannot take a GamesBean.
		 */
		public static class GamesBean{

			private int id;
			private String gamename;
			private String pic1;
			private String weburl;
			private String h5;
			private String game_tag;
			private List<String> fuli;

			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			public String getPic1() {
				return pic1;
			}

			public void setPic1(String pic1) {
				this.pic1 = pic1;
			}

			public String getGamename() {
				return gamename;
			}

			public void setGamename(String gamename) {
				this.gamename = gamename;
			}

			public String getGame_tag() {
				return game_tag;
			}

			public void setGame_tag(String game_tag) {
				this.game_tag = game_tag;
			}

			public String getWeburl() {
				return weburl;
			}

			public void setWeburl(String weburl) {
				this.weburl = weburl;
			}

			public String getH5() {
				return h5;
			}

			public void setH5(String h5) {
				this.h5 = h5;
			}

			public List<String> getFuli() {
				return fuli;
			}

			public void setFuli(List<String> fuli) {
				this.fuli = fuli;
			}
		}
	}


	/**
	 * Element type of the inner lists of both homegamelists and editor, so any code that handles
	 * one of those two sections can handle the other.
	 */
	public static class GameBean{

		private int id;
		private String gamename;
		private String game_tag;
		/**
		 * A primitive double, so an unset score reads as 0.0 and cannot be told apart from a real
		 * score of zero.
		 */
		private double scoreavg;

		private String apkname;
		private String pic1;
		/**
		 * Kept as text; sorting by this field as a string puts "9" after "10", so numeric ordering
		 * needs parsing first.
		 */
		private String downloadnum;
		/**
		 * Text as received, so any unit shown with the number comes from the value itself, not
		 * from this class.
		 */
		private String gamesize;
		private String welfare;
		private String typeword;
		private String gametype2;
		private String gametype1;
		private String gametype;
		private String weburl;
		private String h5;
		/**
		 * Null until set, as in every other bean here that holds a fuli list.
		 */
		private List<String> fuli;

		public double getScoreavg() {
			return scoreavg;
		}

		public void setScoreavg(double scoreavg) {
			this.scoreavg = scoreavg;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getGamename() {
			return gamename;
		}

		public void setGamename(String gamename) {
			this.gamename = gamename;
		}

		public String getGame_tag() {
			return game_tag;
		}

		public void setGame_tag(String game_tag) {
			this.game_tag = game_tag;
		}

		public String getDownloadnum() {
			return downloadnum;
		}

		public void setDownloadnum(String downloadnum) {
			this.downloadnum = downloadnum;
		}

		public String getGamesize() {
			return gamesize;
		}

		public void setGamesize(String gamesize) {
			this.gamesize = gamesize;
		}

		public String getWelfare() {
			return welfare;
		}

		public void setWelfare(String welfare) {
			this.welfare = welfare;
		}

		public String getPic1() {
			return pic1;
		}

		public void setPic1(String pic1) {
			this.pic1 = pic1;
		}

		public String getApkname() {
			return apkname;
		}

		public void setApkname(String apkname) {
			this.apkname = apkname;
		}

		public String getTypeword() {
			return typeword;
		}

		public void setTypeword(String typeword) {
			this.typeword = typeword;
		}

		public String getGametype() {
			return gametype;
		}

		public void setGametype(String gametype) {
			this.gametype = gametype;
		}

		public String getGametype1() {
			return gametype1;
		}

		public void setGametype1(String gametype1) {
			this.gametype1 = gametype1;
		}

		public String getGametype2() {
			return gametype2;
		}

		public void setGametype2(String gametype2) {
			this.gametype2 = gametype2;
		}

		public String getWeburl() {
			return weburl;
		}

		public void setWeburl(String weburl) {
			this.weburl = weburl;
		}

		public String getH5() {
			return h5;
		}

		public void setH5(String h5) {
			this.h5 = h5;
		}

		public List<String> getFuli() {
			return fuli;
		}

		public void setFuli(List<String> fuli) {
			this.fuli = fuli;
		}
	}

	/**
	 * Field-for-field the same data as GameBean, but a separate type with no shared parent, so a
	 * GameBean cannot be assigned to an EditorBean; the editor field is typed with GameBean, and
	 * turning one into the other needs a copy of every field.
	 */
	public static class EditorBean{

		private int id;
		private String gamename;
		private String game_tag;
		/**
		 * Primitive double, so 0.0 both for a missing and for a zero score.
		 */
		private double scoreavg;

		private String apkname;
		private String pic1;
		private String downloadnum;
		private String gamesize;
		private String welfare;
		private String typeword;
		private String gametype2;
		private String gametype1;
		private String gametype;
		private String weburl;
		private String h5;
		private List<String> fuli;

		public double getScoreavg() {
			return scoreavg;
		}

		public void setScoreavg(double scoreavg) {
			this.scoreavg = scoreavg;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getGamename() {
			return gamename;
		}

		public void setGamename(String gamename) {
			this.gamename = gamename;
		}

		public String getGame_tag() {
			return game_tag;
		}

		public void setGame_tag(String game_tag) {
			this.game_tag = game_tag;
		}

		public String getDownloadnum() {
			return downloadnum;
		}

		public void setDownloadnum(String downloadnum) {
			this.downloadnum = downloadnum;
		}

		public String getGamesize() {
			return gamesize;
		}

		public void setGamesize(String gamesize) {
			this.gamesize = gamesize;
		}

		public String getWelfare() {
			return welfare;
		}

		public void setWelfare(String welfare) {
			this.welfare = welfare;
		}

		public String getPic1() {
			return pic1;
		}

		public void setPic1(String pic1) {
			this.pic1 = pic1;
		}

		public String getApkname() {
			return apkname;
		}

		public void setApkname(String apkname) {
			this.apkname = apkname;
		}

		public String getTypeword() {
			return typeword;
		}

		public void setTypeword(String typeword) {
			this.typeword = typeword;
		}

		public String getGametype() {
			return gametype;
		}

		public void setGametype(String gametype) {
			this.gametype = gametype;
		}

		public String getGametype1() {
			return gametype1;
		}

		public void setGametype1(String gametype1) {
			this.gametype1 = gametype1;
		}

		public String getGametype2() {
			return gametype2;
		}

		public void setGametype2(String gametype2) {
			this.gametype2 = gametype2;
		}

		public String getWeburl() {
			return weburl;
		}

		public void setWeburl(String weburl) {
			this.weburl = weburl;
		}

		public String getH5() {
			return h5;
		}

		public void setH5(String h5) {
			this.h5 = h5;
		}

		public List<String> getFuli() {
			return fuli;
		}

		public void setFuli(List<String> fuli) {
			this.fuli = fuli;
		}
	}

	/**
	 * Element of the newgame list; compared with GameBean it adds updatetime and has neither
	 * apkname nor weburl, so code that needs those two fields cannot read them from this type.
	 */
	public static class NewgameBean {

		private int id;
		private String gamename;
		private String game_tag;
		private double scoreavg;

		private String pic1;
		/**
		 * Raw text; any date math or sorting by it must parse it first.
		 */
		private String updatetime;
		private String downloadnum;
		private String gamesize;
		private String welfare;
		private String gametype;
		private String typeword;
		private String gametype2;
		private String gametype1;
		private String h5;
		/**
		 * Null when never set; callers iterate it only after a null check.
		 */
		private List<String> fuli;

		public double getScoreavg() {
			return scoreavg;
		}

		public void setScoreavg(double scoreavg) {
			this.scoreavg = scoreavg;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getPic1() {
			return pic1;
		}

		public void setPic1(String pic1) {
			this.pic1 = pic1;
		}

		public String getDownloadnum() {
			return downloadnum;
		}

		public void setDownloadnum(String downloadnum) {
			this.downloadnum = downloadnum;
		}

		public String getWelfare() {
			return welfare;
		}

		public void setWelfare(String welfare) {
			this.welfare = welfare;
		}

		public String getGamename() {
			return gamename;
		}

		public void setGamename(String gamename) {
			this.gamename = gamename;
		}

		public String getGame_tag() {
			return game_tag;
		}

		public void setGame_tag(String game_tag) {
			this.game_tag = game_tag;
		}

		public String getGamesize() {
			return gamesize;
		}

		public void setGamesize(String gamesize) {
			this.gamesize = gamesize;
		}

		public String getUpdatetime() {
			return updatetime;
		}

		public void setUpdatetime(String updatetime) {
			this.updatetime = updatetime;
		}

		public String getTypeword() {
			return typeword;
		}

		public void setTypeword(String typeword) {
			this.typeword = typeword;
		}

		public String getGametype() {
			return gametype;
		}

		public void setGametype(String gametype) {
			this.gametype = gametype;
		}

		public String getGametype1() {
			return gametype1;
		}

		public void setGametype1(String gametype1) {
			this.gametype1 = gametype1;
		}

		public String getGametype2() {
			return gametype2;
		}

		public void setGametype2(String gametype2) {
			this.gametype2 = gametype2;
		}

		public String getH5() {
			return h5;
		}

		public void setH5(String h5) {
			this.h5 = h5;
		}

		public List<String> getFuli() {
			return fuli;
		}

		public void setFuli(List<String> fuli) {
			this.fuli = fuli;
		}
	}

	/**
	 * Carries the same fields as NewgameBean, including updatetime, yet is a separate type with no
	 * shared parent; the homegamelists field itself is typed with GameBean, so values read from it
	 * are GameBean instances.
	 */
	public static class HomegamelistsBean {

		private int id;
		private String gamename;
		private String game_tag;
		private double scoreavg;

		private String pic1;
		private String updatetime;
		private String downloadnum;
		private String gamesize;
		private String welfare;
		private String gametype;
		private String typeword;
		private String gametype2;
		private String gametype1;
		private String h5;
		private List<String> fuli;

		public double getScoreavg() {
			return scoreavg;
		}

		public void setScoreavg(double scoreavg) {
			this.scoreavg = scoreavg;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getPic1() {
			return pic1;
		}

		public void setPic1(String pic1) {
			this.pic1 = pic1;
		}

		public String getDownloadnum() {
			return downloadnum;
		}

		public void setDownloadnum(String downloadnum) {
			this.downloadnum = downloadnum;
		}

		public String getWelfare() {
			return welfare;
		}

		public void setWelfare(String welfare) {
			this.welfare = welfare;
		}

		public String getGamename() {
			return gamename;
		}

		public void setGamename(String gamename) {
			this.gamename = gamename;
		}

		public String getGame_tag() {
			return game_tag;
		}

		public void setGame_tag(String game_tag) {
			this.game_tag = game_tag;
		}

		public String getGamesize() {
			return gamesize;
		}

		public void setGamesize(String gamesize) {
			this.gamesize = gamesize;
		}

		public String getUpdatetime() {
			return updatetime;
		}

		public void setUpdatetime(String updatetime) {
			this.updatetime = updatetime;
		}

		public String getTypeword() {
			return typeword;
		}

		public void setTypeword(String typeword) {
			this.typeword = typeword;
		}

		public String getGametype() {
			return gametype;
		}

		public void setGametype(String gametype) {
			this.gametype = gametype;
		}

		public String getGametype1() {
			return gametype1;
		}

		public void setGametype1(String gametype1) {
			this.gametype1 = gametype1;
		}

		public String getGametype2() {
			return gametype2;
		}

		public void setGametype2(String gametype2) {
			this.gametype2 = gametype2;
		}

		public String getH5() {
			return h5;
		}

		public void setH5(String h5) {
			this.h5 = h5;
		}

		public List<String> getFuli() {
			return fuli;
		}

		public void setFuli(List<String> fuli) {
			this.fuli = fuli;
		}
	}

	/**
	 * Element of the jp list; the only bean here with shortwelfare next to welfare, and it has all
	 * three gametype fields but no scoreavg.
	 */
	public static class JpBean {

		private int id;
		private String gamename;
		private String game_tag;
		private String downloadnum;
		private String gamesize;
		private String welfare;
		private String pic1;
		private String apkname;
		private String typeword;
		private String gametype;
		private String gametype1;
		private String gametype2;
		/**
		 * Independent of welfare; setting one never changes the other, so both must be set when
		 * both are shown.
		 */
		private String shortwelfare;
		private String weburl;
		private String h5;
		private List<String> fuli;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getGamename() {
			return gamename;
		}

		public void setGamename(String gamename) {
			this.gamename = gamename;
		}

		public String getGame_tag() {
			return game_tag;
		}

		public void setGame_tag(String game_tag) {
			this.game_tag = game_tag;
		}

		public String getDownloadnum() {
			return downloadnum;
		}

		public void setDownloadnum(String downloadnum) {
			this.downloadnum = downloadnum;
		}

		public String getGamesize() {
			return gamesize;
		}

		public void setGamesize(String gamesize) {
			this.gamesize = gamesize;
		}

		public String getWelfare() {
			return welfare;
		}

		public void setWelfare(String welfare) {
			this.welfare = welfare;
		}

		public String getPic1() {
			return pic1;
		}

		public void setPic1(String pic1) {
			this.pic1 = pic1;
		}

		public String getApkname() {
			return apkname;
		}

		public void setApkname(String apkname) {
			this.apkname = apkname;
		}

		public String getTypeword() {
			return typeword;
		}

		public void setTypeword(String typeword) {
			this.typeword = typeword;
		}

		public String getGametype() {
			return gametype;
		}

		public void setGametype(String gametype) {
			this.gametype = gametype;
		}

		public String getGametype1() {
			return gametype1;
		}

		public void setGametype1(String gametype1) {
			this.gametype1 = gametype1;
		}

		public String getGametype2() {
			return gametype2;
		}

		public void setGametype2(String gametype2) {
			this.gametype2 = gametype2;
		}

		public String getShortwelfare() {
			return shortwelfare;
		}

		public void setShortwelfare(String shortwelfare) {
			this.shortwelfare = shortwelfare;
		}

		public String getWeburl() {
			return weburl;
		}

		public void setWeburl(String weburl) {
			this.weburl = weburl;
		}

		public String getH5() {
			return h5;
		}

		public void setH5(String h5) {
			this.h5 = h5;
		}

		public List<String> getFuli() {
			return fuli;
		}

		public void setFuli(List<String> fuli) {
			this.fuli = fuli;
		}
	}

	/**
	 * Element of the day list; has a single gametype field and no scoreavg, so code that reads
	 * gametype1 or gametype2 cannot use this type.
	 */
	public static class DayBean {

		private int id;
		private String gamename;
		private String game_tag;
		private String downloadnum;
		private String gamesize;
		private String welfare;
		private String pic1;
		private String apkname;
		private String typeword;
		private String gametype;
		private String weburl;
		private String h5;
		private List<String> fuli;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getGamename() {
			return gamename;
		}

		public void setGamename(String gamename) {
			this.gamename = gamename;
		}

		public String getGame_tag() {
			return game_tag;
		}

		public void setGame_tag(String game_tag) {
			this.game_tag = game_tag;
		}

		public String getDownloadnum() {
			return downloadnum;
		}

		public void setDownloadnum(String downloadnum) {
			this.downloadnum = downloadnum;
		}

		public String getGamesize() {
			return gamesize;
		}

		public void setGamesize(String gamesize) {
			this.gamesize = gamesize;
		}

		public String getWelfare() {
			return welfare;
		}

		public void setWelfare(String welfare) {
			this.welfare = welfare;
		}

		public String getPic1() {
			return pic1;
		}

		public void setPic1(String pic1) {
			this.pic1 = pic1;
		}

		public String getApkname() {
			return apkname;
		}

		public void setApkname(String apkname) {
			this.apkname = apkname;
		}

		public String getTypeword() {
			return typeword;
		}

		public void setTypeword(String typeword) {
			this.typeword = typeword;
		}

		public String getGametype() {
			return gametype;
		}

		public void setGametype(String gametype) {
			this.gametype = gametype;
		}

		public String getWeburl() {
			return weburl;
		}

		public void setWeburl(String weburl) {
			this.weburl = weburl;
		}

		public String getH5() {
			return h5;
		}

		public void setH5(String h5) {
			this.h5 = h5;
		}

		public List<String> getFuli() {
			return fuli;
		}

		public void setFuli(List<String> fuli) {
			this.fuli = fuli;
		}
	}

	/**
	 * Element of the fanli list; the only bean here with username and money, and the only one with
	 * no id, so gid is its only numeric key.
	 */
	public static class FanliBean {

		private int gid;
		private String username;
		private String gamename;
		private String game_tag;
		/**
		 * Primitive int: whole units only, 0 when unset, and no way to hold a fractional amount.
		 */
		private int money;

		public String getUsername() {
			return username;
		}

		public void setUsername(String username) {
			this.username = username;
		}

		public String getGamename() {
			return gamename;
		}

		public void setGamename(String gamename) {
			this.gamename = gamename;
		}

		public String getGame_tag() {
			return game_tag;
		}

		public void setGame_tag(String game_tag) {
			this.game_tag = game_tag;
		}

		public int getMoney() {
			return money;
		}

		public void setMoney(int money) {
			this.money = money;
		}

		public int getGid() {
			return gid;
		}

		public void setGid(int gid) {
			this.gid = gid;
		}
	}

	/**
	 * Element of the slide list; carries two groups of data, the slide_* fields for the slide
	 * itself and gid, weburl, gamename, typeword, pic1 and h5 for a game, so one slide can
	 * describe both a banner and a linked game.
	 */
	public static class SlideBean {

		private int id;
		private int slide_id;
		private int slide_cid;
		private String slide_name;
		private String slide_pic;
		private String slide_url;
		private String slide_des;
		private String slide_content;
		/**
		 * Primitive int, so 0 when unset; this class gives the value no meaning and never checks
		 * it.
		 */
		private int slide_status;
		/**
		 * Stored as given; the slide list is kept in whatever order it was set, and nothing here
		 * sorts it by this value, so a caller wanting that order must sort the list itself.
		 */
		private int listorder;
		private int gid;
		private String weburl;
		private String gamename;
		private String typeword;
		private String pic1;
		private String h5;

		public int getSlide_id() {
			return slide_id;
		}

		public void setSlide_id(int slide_id) {
			this.slide_id = slide_id;
		}

		public int getSlide_cid() {
			return slide_cid;
		}

		public void setSlide_cid(int slide_cid) {
			this.slide_cid = slide_cid;
		}

		public String getSlide_name() {
			return slide_name;
		}

		public void setSlide_name(String slide_name) {
			this.slide_name = slide_name;
		}

		public String getSlide_pic() {
			return slide_pic;
		}

		public void setSlide_pic(String slide_pic) {
			this.slide_pic = slide_pic;
		}

		public String getSlide_url() {
			return slide_url;
		}

		public void setSlide_url(String slide_url) {
			this.slide_url = slide_url;
		}

		public String getSlide_des() {
			return slide_des;
		}

		public void setSlide_des(String slide_des) {
			this.slide_des = slide_des;
		}

		public String getSlide_content() {
			return slide_content;
		}

		public void setSlide_content(String slide_content) {
			this.slide_content = slide_content;
		}

		public int getSlide_status() {
			return slide_status;
		}

		public void setSlide_status(int slide_status) {
			this.slide_status = slide_status;
		}

		public int getListorder() {
			return listorder;
		}

		public void setListorder(int listorder) {
			this.listorder = listorder;
		}

		public int getGid() {
			return gid;
		}

		public void setGid(int gid) {
			this.gid = gid;
		}

		public String getWeburl() {
			return weburl;
		}

		public void setWeburl(String weburl) {
			this.weburl = weburl;
		}

		public String getGamename() {
			return gamename;
		}

		public void setGamename(String gamename) {
			this.gamename = gamename;
		}

		public String getTypeword() {
			return typeword;
		}

		public void setTypeword(String typeword) {
			this.typeword = typeword;
		}

		public String getPic1() {
			return pic1;
		}

		public void setPic1(String pic1) {
			this.pic1 = pic1;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getH5() {
			return h5;
		}

		public void setH5(String h5) {
			this.h5 = h5;
		}
	}

	/**
	 * Null until set, like every other section list; its declaration sits after the nested types
	 * but is an ordinary instance field.
	 */
	private List<GamestypesallBean> gamestypesall;

	public List<GamestypesallBean> getGamestypesall() {
		return gamestypesall;
	}

	public void setGamestypesall(List<GamestypesallBean> gamestypesall) {
		this.gamestypesall = gamestypesall;
	}

	/**
	 * Minimal id, name and picture triple; no link to the game beans is kept here.
	 */
	public static class GamestypesallBean {

		private int id;
		private String name;
		private String pic;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getPic() {
			return pic;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}
	}

	/**
	 * Null until set; each element is a CouponsBean.
	 */
	private List<CouponsBean> coupons;

	public List<CouponsBean> getCoupons() {
		return coupons;
	}

	public void setCoupons(List<CouponsBean> coupons) {
		this.coupons = coupons;
	}

	/**
	 * Element of the coupons list; counts, money amounts and times are all kept as strings, so any
	 * comparison or arithmetic on them needs parsing first.
	 */
	public static class CouponsBean {

		private int id;
		private int gid;
		private String start_time;
		private String end_time;
		private String agent;
		/**
		 * Text, as is total_number; to get a share left, both must be parsed, for example "3" and
		 * "10" become 3 and 10, giving 3/10.
		 */
		private String remain_number;
		private String total_number;
		/**
		 * Text; parsing pay_money and coupon_money gives numbers that can be compared, while
		 * comparing the raw strings orders them as text.
		 */
		private String pay_money;
		private String coupon_money;
		private String time;
		private String gamename;
		private String pic1;
		/**
		 * A second int key beside id and gid; all three default to 0 when unset.
		 */
		private int cid;
		/**
		 * A String, not a boolean, so callers compare its text; it is null until set.
		 */
		private String is_get;
		private String name;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getGid() {
			return gid;
		}

		public void setGid(int gid) {
			this.gid = gid;
		}

		public String getStart_time() {
			return start_time;
		}

		public void setStart_time(String start_time) {
			this.start_time = start_time;
		}

		public String getEnd_time() {
			return end_time;
		}

		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}

		public String getAgent() {
			return agent;
		}

		public void setAgent(String agent) {
			this.agent = agent;
		}

		public String getRemain_number() {
			return remain_number;
		}

		public void setRemain_number(String remain_number) {
			this.remain_number = remain_number;
		}

		public String getTotal_number() {
			return total_number;
		}

		public void setTotal_number(String total_number) {
			this.total_number = total_number;
		}

		public String getPay_money() {
			return pay_money;
		}

		public void setPay_money(String pay_money) {
			this.pay_money = pay_money;
		}

		public String getCoupon_money() {
			return coupon_money;
		}

		public void setCoupon_money(String coupon_money) {
			this.coupon_money = coupon_money;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public String getGamename() {
			return gamename;
		}

		public void setGamename(String gamename) {
			this.gamename = gamename;
		}

		public String getPic1() {
			return pic1;
		}

		public void setPic1(String pic1) {
			this.pic1 = pic1;
		}

		public int getCid() {
			return cid;
		}

		public void setCid(int cid) {
			this.cid = cid;
		}

		public String getIs_get() {
			return is_get;
		}

		public void setIs_get(String is_get) {
			this.is_get = is_get;
		}
	}


	/**
	 * Three separate single entries rather than a list; each may be null on its own, so callers
	 * check each one before use.
	 */
	private Collection collection1;



	private Collection collection2;

	public Collection getCollection1() {
		return collection1;
	}

	public void setCollection1(Collection collection1) {
		this.collection1 = collection1;
	}

	public Collection getCollection2() {
		return collection2;
	}

	public void setCollection2(Collection collection2) {
		this.collection2 = collection2;
	}

	/**
	 * The collection3 field is declared below this getter, which Java allows; the getter returns
	 * null until setCollection3 runs.
	 */
	public Collection getCollection3() {
		return collection3;
	}

	public void setCollection3(Collection collection3) {
		this.collection3 = collection3;
	}

	private Collection collection3;



	/**
	 * A small entry with title, description, image and id, plus onClick, which opens a screen for
	 * that id; it uses the View passed in only to reach a Context.
	 */
	public static class Collection{

		private String title;
		/**
		 * Reached through getDescribe and setDescribe; the accessor names differ from this field's
		 * name, but both accessors read and write this one field.
		 */
		private String describes;//简介
		private String imgUrl;//图片地址
		/**
		 * Primitive int, so an entry whose id was never set passes 0 to the opened screen.
		 */
		private int id;
		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getDescribe() {
			return describes;
		}

		public void setDescribe(String describe) {
			this.describes = describe;
		}

		public String getImgUrl() {
			return imgUrl;
		}

		public void setImgUrl(String imgUrl) {
			this.imgUrl = imgUrl;
		}

		/**
		 * Builds an explicit Intent for CollectionActivity from the clicked view's Context,
		 * attaches this entry's id and starts it from that same Context, so the bean never keeps
		 * its own reference to a Context or Activity.
		 */
		public void onClick(View view) {
			Intent intent = new Intent(view.getContext(), CollectionActivity.class);
			// Put as an int extra under the key "id", so the receiving screen reads it with
			// getIntExtra("id", default); reading it as a String extra yields null.
			intent.putExtra("id",id);
			// Every call starts the activity again with the id current at click time; the id is
			// not copied anywhere else, so changing it with setId before a click changes what
			// opens.
			view.getContext().startActivity(intent);
		}
	}
}
