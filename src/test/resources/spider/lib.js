export function videos(tid) {
    return [{ vod_id: tid + '-1', vod_name: 'Moon ' + tid }, { vod_id: tid + '-2', vod_name: 'Moon ' + tid + ' 2' }];
}
